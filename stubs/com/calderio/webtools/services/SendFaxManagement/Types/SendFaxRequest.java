/*
 * Stand-in (stubs/) for the send-fax SOAP client types, which cannot be had here; see README.
 */
package com.calderio.webtools.services.SendFaxManagement.Types;

/** A send request; the service reads the destination, the user code and the files. */
public class SendFaxRequest {

	private final String destination;
	private final String userCode;
	private final FaxDataFiles datas;

	public SendFaxRequest(String emailAddress, String password, String destination, String accountCode,
			String userCode, FaxDataFiles datas, String tsi, String alternateDeliveryNotice,
			String deliveryNoticeType, String faxResolution, String to, String from) {
		this.destination = destination;
		this.userCode = userCode;
		this.datas = datas;
	}

	public String getDestination() {
		return destination;
	}

	public String getUserCode() {
		return userCode;
	}

	public FaxDataFiles getDatas() {
		return datas;
	}
}
