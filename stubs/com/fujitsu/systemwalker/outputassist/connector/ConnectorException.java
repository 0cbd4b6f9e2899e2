/*
 * Stand-in (stubs/) for the ListCreator connector, a report renderer that is not rebuilt here; see
 * README. PrintForm.PrintOut writes the data file's lines as plain text into a PDF (PDFBox).
 */
package com.fujitsu.systemwalker.outputassist.connector;

/** A print that could not be made. */
public class ConnectorException extends Exception {

	private static final long serialVersionUID = 1L;

	public ConnectorException(String message, Throwable cause) {
		super(message, cause);
	}
}
