/*
 * Stand-in (stubs/) for the send-fax SOAP client types, which cannot be had here; see README.
 */
package com.calderio.webtools.services.SendFaxManagement.Types;

/** The transaction ids that the request found, removed or sent anew. */
public class QueryFaxResponse {

	private final String[] transactionIds;

	public QueryFaxResponse(String[] transactionIds) {
		this.transactionIds = transactionIds;
	}

	public String[] getTransactionIds() {
		return transactionIds;
	}
}
