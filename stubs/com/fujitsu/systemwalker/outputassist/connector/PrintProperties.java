/*
 * Stand-in (stubs/) for the ListCreator connector, a report renderer that is not rebuilt here; see
 * README. PrintForm.PrintOut writes the data file's lines as plain text into a PDF (PDFBox).
 */
package com.fujitsu.systemwalker.outputassist.connector;

import java.util.HashMap;
import java.util.Map;

/** Print properties by number: 2 is the output kind, 196609 the output file. */
public class PrintProperties {

	static final int OUTPUT_FILE = 196609;

	private final Map<Integer, String> properties = new HashMap<Integer, String>();

	public void setProperty(int key, String value) {
		properties.put(key, value);
	}

	String getProperty(int key) {
		return properties.get(key);
	}
}
