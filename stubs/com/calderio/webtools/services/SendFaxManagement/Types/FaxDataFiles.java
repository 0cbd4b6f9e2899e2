/*
 * Stand-in (stubs/) for the send-fax SOAP client types, which cannot be had here; see README.
 */
package com.calderio.webtools.services.SendFaxManagement.Types;

/** The files of one fax. */
public class FaxDataFiles {

	private Data[] data;

	public Data[] getData() {
		return data;
	}

	public void setData(Data[] data) {
		this.data = data;
	}
}
