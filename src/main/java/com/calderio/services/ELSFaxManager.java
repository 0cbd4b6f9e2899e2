/*
 * Client for a SOAP fax service reached through Axis-generated stubs: it submits fax jobs with
 * file attachments and can kill, query or resend a job by user code. Callers set host, port,
 * secure mode, trust store and credentials through setters, then call init() or let the first
 * operation call it. init() builds the endpoint URL and checks the credentials. Every operation
 * then builds a fresh stub for that URL, sends a request carrying the stored email address and
 * password, and wraps lookup, file and remote errors in ELSException.
 */
package com.calderio.services;

import com.calderio.webtools.services.SendFaxManagement.Description.SendFaxManagerPortType;
import com.calderio.webtools.services.SendFaxManagement.Description.SendFaxManagerSoapBindingStub;
import com.calderio.webtools.services.SendFaxManagement.Service.SendFaxManagerServiceLocator;
import com.calderio.webtools.services.SendFaxManagement.Types.Data;
import com.calderio.webtools.services.SendFaxManagement.Types.FaxDataFiles;
import com.calderio.webtools.services.SendFaxManagement.Types.KillFaxRequest;
import com.calderio.webtools.services.SendFaxManagement.Types.KillFaxResponse;
import com.calderio.webtools.services.SendFaxManagement.Types.QueryFaxRequest;
import com.calderio.webtools.services.SendFaxManagement.Types.QueryFaxResponse;
import com.calderio.webtools.services.SendFaxManagement.Types.ResendFaxRequest;
import com.calderio.webtools.services.SendFaxManagement.Types.ResendFaxResponse;
import com.calderio.webtools.services.SendFaxManagement.Types.SendFaxRequest;
import com.calderio.webtools.services.SendFaxManagement.Types.SendFaxResponse;

import interf.common.util.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.Base64;
import java.util.Calendar;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;
import org.apache.axis.encoding.ser.CalendarDeserializerFactory;
import org.apache.axis.encoding.ser.CalendarSerializerFactory;
import org.apache.commons.io.FilenameUtils;

public class ELSFaxManager
{

	/**
	 * Host placed between scheme and port in the URL built by init(); it is read only there, so
	 * changing it after a successful init() does not affect later calls.
	 */
	private String host = null;

	/**
	 * Port for the endpoint URL; 8080 unless set, in both plain and secured mode.
	 */
	private int port = 8080;

	/**
	 * When true, init() uses https and sets the JVM trust-store properties; false means plain
	 * http.
	 */
	private boolean secured = false;

	/**
	 * Path that init() copies into the javax.net.ssl.trustStore system property; required only
	 * when secured is true.
	 */
	private String trustStoreName = null;

	/**
	 * URL every operation hands to the service locator; written by init() and by setEndPoint.
	 */
	private URL endPoint;

	/**
	 * Set only at the end of a successful init(); each public operation runs init() while it is
	 * still false, so a failed init() is retried on the next call.
	 */
	private boolean inited = false;

	/**
	 * Sent as the account identity in every request; init() rejects null or empty.
	 */
	private String emailAddress;

	/**
	 * Sent in every request with the email address; init() rejects only null, so an empty password
	 * passes.
	 */
	private String password;

	public String getEmailAddress()
	{
		return emailAddress;
	}

	public void setEmailAddress(String emailAddress)
	{
		this.emailAddress = emailAddress;
	}

	public String getPassword()
	{
		return password;
	}

	public void setPassword(String password)
	{
		this.password = password;
	}

	/**
	 * Joins the scheme, host, port and the fixed /webtools/sendfax/SendFaxManagerService path,
	 * then checks the credentials; for example, secured with port 8443 gives an https URL with
	 * :8443 before that path. The URL is stored before the credential checks, so a credential
	 * failure leaves endPoint updated but inited false.
	 */
	public void init() throws ELSException
	{
		try
		{
			String endPointAddress;

			if (this.isSecured())
			{
				// The trust-store check runs before any system property is touched, so a failure
				// changes no JVM state.
				if (this.getTrustStoreName() == null)
				{
					throw new ELSException (
							"Cannot initiate in Secured mode, no trusted store name has been set");

				}

				// Secure mode sets JVM-wide system properties, so the change reaches every SSL
				// connection in the process, not just this client.
				System.setProperty("javax.net.ssl.trustStore", this
						.getTrustStoreName());

				System.setProperty("java.protocol.handler.pkgs",
						"com.sun.net.ssl.internal.www.protocol");

				endPointAddress = "https://" + this.getHost() + ":"
						+ this.getPort()
						+ "/webtools/sendfax/SendFaxManagerService";

			}
			else
			{

				endPointAddress = "http://" + this.getHost() + ":"
						+ this.getPort()
						+ "/webtools/sendfax/SendFaxManagerService";

			}

			this.endPoint = new URL(endPointAddress);

			// Email must be non-null and at least one character long.
			if (getEmailAddress() == null || getEmailAddress().length() < 1)
			{
				throw new ELSException ("Invalid connection Email address");
			}

			if (getPassword() == null)
			{
				throw new ELSException ("Invalid connection password");
			}

			inited = true;

		}
		catch (MalformedURLException e)
		{
			throw new ELSException ("Exception initializing endpoing URL", e);
		}
	}

	/**
	 * Encodes every attachment into one request and submits it with the stored credentials; null
	 * attachments end in an ELSException, while an empty array is sent as a request with no data
	 * entries.
	 */
	public SendFaxResponse sendFax(
			String destination, String accountCode, String userCode,
			String tsi, String alternateDeliveryNotice,
			String deliveryNoticeType, String faxResolution, String to,
			String from, File[] attachments) throws ELSException, AxisFault
	{
		if (!inited)
		{
			init();
		}

		SendFaxManagerPortType service;
		try
		{
			// A new locator and stub are built on every call, so no stub or session state carries
			// between operations.
			service = new SendFaxManagerServiceLocator().getSendFaxManagerService(getEndPoint());
			
			((SendFaxManagerSoapBindingStub)service).setMaintainSession(true);
			((SendFaxManagerSoapBindingStub)service).setTimeout(0);
			
			// All files are read and encoded before anything is sent; a missing or short-read file
			// stops the call with no request made.
			FaxDataFiles datas = getFaxDataFiles(attachments);

			if (datas == null)
			{
				throw new ELSException (
						"Exception: attachments must be present to fax.");
			}

			SendFaxRequest rq = new SendFaxRequest(
					getEmailAddress(), getPassword(), destination, accountCode,
					userCode, datas, tsi, alternateDeliveryNotice,
					deliveryNoticeType, faxResolution, to, from);

			return service.sendFax(rq);
		}
		catch (FileNotFoundException e)
		{
			// FileNotFoundException is an IOException, so it is caught first to keep its own
			// message.
			throw new ELSException ("FileNotFoundException", e);
		}
		catch (RemoteException e)
		{
			// RemoteException also extends IOException and must come before that clause; a SOAP
			// fault (AxisFault is a RemoteException) is wrapped here too.
			throw new ELSException ("RemoteException", e);
		}
		catch (IOException e)
		{
			throw new ELSException ("IOException", e);
		}
		catch (ServiceException e)
		{
			throw new ELSException ("ServiceException", e);
		}

	}
	
	 /**
	  * Turns each file into a Data entry holding its whole content as MIME Base64 text plus its
	  * extension, in the same order as the input array; returns null for a null array.
	  */
	 private static FaxDataFiles getFaxDataFiles(File[] attachments) throws IOException
	 {
		 Logger.debug("+++++ getFaxDataFiles(File[]) start +++++");
		 
		  if(attachments == null)
		  {
			  return null;
		  }
		  Data[] files = new Data[attachments.length];
		  // The MIME encoder splits its output into lines of at most 76 characters separated by
		  // CRLF.
		  Base64.Encoder base64Encoder = Base64.getMimeEncoder();

		  for(int cnt =0; cnt < attachments.length; cnt++)
		  {
			  File file = attachments[cnt];
			  
			  FileInputStream fin = null;
			  
			  byte[] buf = null;
			  int bytesRead = 0;
			  
			  try
			  {
				  fin = new FileInputStream(file);
			
				  // The buffer is sized from the file length at this moment and filled by a single
				  // read call.
				  buf = new byte[(int)file.length()];
				  
				  bytesRead = fin.read(buf);
			  }
			  finally
			  {
				  // Closes the stream even when reading throws; a failed open leaves fin null and
				  // skips the close.
				  if (fin != null)
				  {
					  fin.close();
				  }
			  }
			  
			  // One read can return fewer bytes than asked, or -1 at end of stream; any mismatch,
			  // e.g. 4096 of 10000 bytes, becomes an IOException. An empty file reads 0 of 0 and
			  // passes.
			  if(bytesRead != (int)file.length())
			  {
				  throw new IOException("File " +file.getAbsolutePath() + " could not be properly read into buffer");
			  }

			  String encStr = base64Encoder.encodeToString(buf);
			  
			  // The type is the file name's extension, so "/tmp/a.pdf" gives "pdf"; a name with no
			  // '.' gives "".
			  files[cnt] = new Data(encStr, FilenameUtils.getExtension(file.getName()));

		  }

		  FaxDataFiles fdf = new FaxDataFiles();

		  fdf.setData(files);
		  
		  Logger.debug("+++++ getFaxDataFiles(File[]) end +++++");
		  
		  return fdf;
	 }

	/**
	 * Asks the service to stop the job identified by userCode; lookup and remote errors, SOAP
	 * faults included, come back as ELSException.
	 */
	public KillFaxResponse killFax(String userCode) throws ELSException,
			AxisFault
	{
		if (!inited)
		{
			init();
		}

		SendFaxManagerPortType service;
		try
		{
			service = new SendFaxManagerServiceLocator().getSendFaxManagerService(getEndPoint());
			
			((SendFaxManagerSoapBindingStub)service).setMaintainSession(true);
			((SendFaxManagerSoapBindingStub)service).setTimeout(0);

			KillFaxRequest rq
			= new KillFaxRequest(
					getEmailAddress(), getPassword(), userCode);

			return service.killFax(rq);
		} catch (ServiceException e)
		{
			throw new ELSException ("killFax Exception", e);
		} catch (RemoteException e)
		{

			throw new ELSException ("killFax Exception", e);
		}
	}

	/**
	 * Fetches the status of the job identified by userCode. Unlike the other operations it
	 * registers Calendar serializer and deserializer factories for the LastDeliveryDate element,
	 * so that value in the response maps to a java.util.Calendar.
	 */
	public QueryFaxResponse queryFax(String userCode) throws ELSException,
			AxisFault
	{
		if (!inited)
		{
			init();
		}

		SendFaxManagerPortType service;

		try
		{
			// implement serializer / deserializer for calendar type
			SendFaxManagerServiceLocator locator = new SendFaxManagerServiceLocator();

			QName qname = new QName (
					"http://services.webtools.calderio.com/SendFaxManagement/Types",
					">LastDeliveryDate");

			// The mapping goes into the type mapping the locator returns for a null encoding
			// style, and is registered before the stub is obtained from the same locator.
			locator.getTypeMappingRegistry().getTypeMapping(null).register(
					Calendar.class, qname,
					new CalendarSerializerFactory(Calendar.class, qname),
					new CalendarDeserializerFactory(Calendar.class, qname));

			service = locator.getSendFaxManagerService(getEndPoint());
			
			((SendFaxManagerSoapBindingStub)service).setMaintainSession(true);
			((SendFaxManagerSoapBindingStub)service).setTimeout(0);

			QueryFaxRequest rq
			= new QueryFaxRequest(
					getEmailAddress(), getPassword(), userCode);
			
			((SendFaxManagerSoapBindingStub)service).setMaintainSession(true);
			((SendFaxManagerSoapBindingStub)service).setTimeout(0);

			return service.queryFax(rq);

		} catch (ServiceException e)
		{

			throw new ELSException ("queryFax ServiceException", e);
		} catch (RemoteException e)
		{

			throw new ELSException ("queryFax RemoteException", e);
		}
	}

	/**
	 * Asks the service to resend the job identified by userCode to destination, with the same lazy
	 * init, fresh stub and error wrapping as killFax.
	 */
	public ResendFaxResponse resendFax(
			String userCode, String destination) throws ELSException,
			AxisFault
	{
		if (!inited)
		{
			init();
		}

		SendFaxManagerPortType service;

		try
		{
			service = new SendFaxManagerServiceLocator().getSendFaxManagerService(getEndPoint());
			
			((SendFaxManagerSoapBindingStub)service).setMaintainSession(true);
			((SendFaxManagerSoapBindingStub)service).setTimeout(0);
			
			ResendFaxRequest rq = 
				new ResendFaxRequest(
					getEmailAddress(), getPassword(), userCode, destination);

			return service.resendFax(rq);
		} catch (ServiceException e)
		{

			throw new ELSException ("resendFax Exception", e);
		} catch (RemoteException e)
		{

			throw new ELSException ("resendFax Exception", e);
		}
	}

	public String getHost()
	{
		return host;
	}

	public void setHost(String host)
	{
		this.host = host;
	}

	public int getPort()
	{
		return port;
	}

	public void setPort(int port)
	{
		this.port = port;
	}

	public boolean isSecured()
	{
		return secured;
	}

	public void setSecured(boolean secured)
	{
		this.secured = secured;
	}

	public String getTrustStoreName()
	{
		return trustStoreName;
	}

	public void setTrustStoreName(String trustStoreName)
	{
		this.trustStoreName = trustStoreName;
	}

	public URL getEndPoint()
	{
		return endPoint;
	}

	/**
	 * Overrides the URL the operations use, but the first init(), direct or lazy, replaces it; set
	 * it after init() for the override to last.
	 */
	public void setEndPoint(URL endPoint)
	{
		this.endPoint = endPoint;
	}

}
