/*
 * Stand-in (stubs/) for the send-fax SOAP client types, which cannot be had here; see README.
 * This binding stands in for the fax service itself: a fax goes into an outbox folder (system
 * property fax.outbox, default java.io.tmpdir/fax-outbox) as USERCODE/TRANSACTIONID/, holding
 * each decoded file and a file "destination".
 */
package com.calderio.webtools.services.SendFaxManagement.Description;

import com.calderio.webtools.services.SendFaxManagement.Types.Data;
import com.calderio.webtools.services.SendFaxManagement.Types.KillFaxRequest;
import com.calderio.webtools.services.SendFaxManagement.Types.KillFaxResponse;
import com.calderio.webtools.services.SendFaxManagement.Types.QueryFaxRequest;
import com.calderio.webtools.services.SendFaxManagement.Types.QueryFaxResponse;
import com.calderio.webtools.services.SendFaxManagement.Types.ResendFaxRequest;
import com.calderio.webtools.services.SendFaxManagement.Types.ResendFaxResponse;
import com.calderio.webtools.services.SendFaxManagement.Types.SendFaxRequest;
import com.calderio.webtools.services.SendFaxManagement.Types.SendFaxResponse;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

import org.apache.commons.io.FileUtils;

public class SendFaxManagerSoapBindingStub implements SendFaxManagerPortType {

	private static final String DESTINATION = "destination";

	/**
	 * The endpoint is ignored in this stub. An Axis-generated binding stub sends its calls to that
	 * address, whereas here every fax goes to the local outbox folder.
	 */
	public SendFaxManagerSoapBindingStub(URL endPoint) {
	}

	/**
	 * Session and timeout settings are ignored in this stub, unlike an Axis stub, which applies
	 * them to its calls.
	 */
	public void setMaintainSession(boolean maintainSession) {
	}

	public void setTimeout(int timeout) {
	}

	private static File userDir(String userCode) throws RemoteException {
		if (userCode == null || userCode.isEmpty()) {
			throw new RemoteException("No user code");
		}
		return new File(System.getProperty("fax.outbox",
				new File(System.getProperty("java.io.tmpdir"), "fax-outbox").getPath()), userCode);
	}

	private static String[] transactionIds(File userDir) {
		String[] ids = userDir.list();
		return ids == null ? new String[0] : ids;
	}

	@Override
	public SendFaxResponse sendFax(SendFaxRequest request) throws RemoteException {
		if (request.getDestination() == null || request.getDestination().isEmpty()) {
			throw new RemoteException("No destination");
		}
		File faxDir = new File(userDir(request.getUserCode()), UUID.randomUUID().toString());
		try {
			Data[] files = request.getDatas().getData();
			for (int i = 0; i < files.length; i++) {
				FileUtils.writeByteArrayToFile(new File(faxDir, (i + 1) + "." + files[i].getType()),
						Base64.getMimeDecoder().decode(files[i].getData()));
			}
			FileUtils.writeStringToFile(new File(faxDir, DESTINATION), request.getDestination(),
					StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new RemoteException("Cannot store the fax", e);
		}
		return new SendFaxResponse(faxDir.getName());
	}

	@Override
	public QueryFaxResponse queryFax(QueryFaxRequest request) throws RemoteException {
		return new QueryFaxResponse(transactionIds(userDir(request.getUserCode())));
	}

	@Override
	public KillFaxResponse killFax(KillFaxRequest request) throws RemoteException {
		File userDir = userDir(request.getUserCode());
		String[] ids = transactionIds(userDir);
		try {
			FileUtils.deleteDirectory(userDir);
		} catch (IOException e) {
			throw new RemoteException("Cannot remove the faxes", e);
		}
		return new KillFaxResponse(ids);
	}

	@Override
	public ResendFaxResponse resendFax(ResendFaxRequest request) throws RemoteException {
		File userDir = userDir(request.getUserCode());
		List<String> sent = new ArrayList<String>();
		try {
			for (String id : transactionIds(userDir)) {
				File copy = new File(userDir, UUID.randomUUID().toString());
				FileUtils.copyDirectory(new File(userDir, id), copy);
				Files.write(new File(copy, DESTINATION).toPath(),
						request.getDestination().getBytes(StandardCharsets.UTF_8));
				sent.add(copy.getName());
			}
		} catch (IOException e) {
			throw new RemoteException("Cannot send the faxes again", e);
		}
		return new ResendFaxResponse(sent.toArray(new String[0]));
	}
}
