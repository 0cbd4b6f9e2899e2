/*
 * Stand-in (stubs/) for the send-fax SOAP client types, which cannot be had here; see README.
 */
package com.calderio.webtools.services.SendFaxManagement.Description;

import com.calderio.webtools.services.SendFaxManagement.Types.KillFaxRequest;
import com.calderio.webtools.services.SendFaxManagement.Types.KillFaxResponse;
import com.calderio.webtools.services.SendFaxManagement.Types.QueryFaxRequest;
import com.calderio.webtools.services.SendFaxManagement.Types.QueryFaxResponse;
import com.calderio.webtools.services.SendFaxManagement.Types.ResendFaxRequest;
import com.calderio.webtools.services.SendFaxManagement.Types.ResendFaxResponse;
import com.calderio.webtools.services.SendFaxManagement.Types.SendFaxRequest;
import com.calderio.webtools.services.SendFaxManagement.Types.SendFaxResponse;

import java.rmi.Remote;
import java.rmi.RemoteException;

/** The send-fax service's operations. */
public interface SendFaxManagerPortType extends Remote {

	SendFaxResponse sendFax(SendFaxRequest request) throws RemoteException;

	KillFaxResponse killFax(KillFaxRequest request) throws RemoteException;

	QueryFaxResponse queryFax(QueryFaxRequest request) throws RemoteException;

	ResendFaxResponse resendFax(ResendFaxRequest request) throws RemoteException;
}
