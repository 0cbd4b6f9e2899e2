/*
 * Stand-in (stubs/) for the ListCreator connector, a report renderer that is not rebuilt here; see
 * README. PrintForm.PrintOut writes the data file's lines as plain text into a PDF (PDFBox).
 */
package com.fujitsu.systemwalker.outputassist.connector;

/**
 * The data file to print (the form folder is not read). Encode type 1 reads it as UTF-8, any other
 * type as MS932.
 */
public class FormsFile {

	private String dataFile;
	private int encodeType;

	public FormsFile(String formPath) {
	}

	public void setDataFile(String dataFile, int encodeType) {
		this.dataFile = dataFile;
		this.encodeType = encodeType;
	}

	public void setGrpOut(int grpOut) {
	}

	public void setGrpDelimitMode(int grpDelimitMode) {
	}

	public void setGrpDelimit(String grpDelimit) {
	}

	String getDataFile() {
		return dataFile;
	}

	String getCharset() {
		return encodeType == 1 ? "UTF-8" : "MS932";
	}
}
