/*
 * Stand-in (stubs/) for the send-fax SOAP client types, which cannot be had here; see README.
 */
package com.calderio.webtools.services.SendFaxManagement.Service;

import com.calderio.webtools.services.SendFaxManagement.Description.SendFaxManagerPortType;
import com.calderio.webtools.services.SendFaxManagement.Description.SendFaxManagerSoapBindingStub;

import java.net.URL;

import javax.xml.rpc.ServiceException;

import org.apache.axis.client.Service;

/** An Axis client service that hands out the binding for an endpoint. */
public class SendFaxManagerServiceLocator extends Service {

	private static final long serialVersionUID = 1L;

	public SendFaxManagerPortType getSendFaxManagerService(URL endPoint) throws ServiceException {
		if (endPoint == null) {
			throw new ServiceException("No endpoint");
		}
		return new SendFaxManagerSoapBindingStub(endPoint);
	}
}
