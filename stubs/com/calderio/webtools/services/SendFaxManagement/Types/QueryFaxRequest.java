/*
 * Stand-in (stubs/) for the send-fax SOAP client types, which cannot be had here; see README.
 */
package com.calderio.webtools.services.SendFaxManagement.Types;

/** Names the user code whose faxes the request is about. */
public class QueryFaxRequest {

	private final String userCode;

	public QueryFaxRequest(String emailAddress, String password, String userCode) {
		this.userCode = userCode;
	}

	public String getUserCode() {
		return userCode;
	}
}
