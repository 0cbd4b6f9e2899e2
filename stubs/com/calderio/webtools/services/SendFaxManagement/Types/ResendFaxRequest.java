/*
 * Stand-in (stubs/) for the send-fax SOAP client types, which cannot be had here; see README.
 */
package com.calderio.webtools.services.SendFaxManagement.Types;

/** Sends the faxes of a user code again, to a new destination. */
public class ResendFaxRequest {

	private final String userCode;
	private final String destination;

	public ResendFaxRequest(String emailAddress, String password, String userCode, String destination) {
		this.userCode = userCode;
		this.destination = destination;
	}

	public String getUserCode() {
		return userCode;
	}

	public String getDestination() {
		return destination;
	}
}
