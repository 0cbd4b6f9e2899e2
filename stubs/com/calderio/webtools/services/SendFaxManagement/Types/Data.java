/*
 * Stand-in (stubs/) for the send-fax SOAP client types, which cannot be had here; see README.
 */
package com.calderio.webtools.services.SendFaxManagement.Types;

/** One attached file: its Base64 text and its type (the file extension). */
public class Data {

	private final String data;
	private final String type;

	public Data(String data, String type) {
		this.data = data;
		this.type = type;
	}

	public String getData() {
		return data;
	}

	public String getType() {
		return type;
	}
}
