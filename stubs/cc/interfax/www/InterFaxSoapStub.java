/*
 * Stand-in (stubs/) for the InterFax SOAP client, which cannot be had here; see README.
 * This binding stands in for the fax service itself: an upload session collects its chunks, and
 * sendfaxEx_2 sends the data of the session that fileSizes names ("SIZE/sessionID=ID"), or else
 * the data given, into the outbox folder (system property fax.outbox, default
 * java.io.tmpdir/fax-outbox) as FAXNUMBER/TRANSACTIONID.FILETYPE. It answers -1 without data
 * and -2 without a number.
 */
package cc.interfax.www;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.rmi.RemoteException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.commons.io.FileUtils;

public class InterFaxSoapStub implements InterFaxSoap {

	private static final AtomicLong TRANSACTION_IDS = new AtomicLong(System.currentTimeMillis());

	private final Map<String, ByteArrayOutputStream> uploads = new HashMap<String, ByteArrayOutputStream>();
	private int nextSession = 1;
	private final Map<String, byte[]> uploaded = new HashMap<String, byte[]>();

	public void setTimeout(int timeout) {
	}

	@Override
	public int startFileUpload(String username, String password, String fileName) {
		int sessionId = nextSession++;
		uploads.put(String.valueOf(sessionId), new ByteArrayOutputStream());
		return sessionId;
	}

	@Override
	public void uploadFileChunk(String sessionId, byte[] chunk, boolean isLast) throws RemoteException {
		ByteArrayOutputStream upload = uploads.get(sessionId);
		if (upload == null) {
			throw new RemoteException("No upload session " + sessionId);
		}
		upload.write(chunk, 0, chunk.length);
		if (isLast) {
			uploaded.put(sessionId, uploads.remove(sessionId).toByteArray());
		}
	}

	@Override
	public long sendfaxEx_2(String username, String password, String faxNumbers, String contacts, byte[] filesData,
			String fileTypes, String fileSizes, Calendar postpone, int retriesToPerform, String csid,
			String pageHeader, String jobId, String subject, String replyAddress, String pageSize,
			String pageOrientation, boolean isHighResolution, boolean isFineRendering) throws RemoteException {
		int session = fileSizes.indexOf("/sessionID=");
		byte[] data = session >= 0 ? uploaded.remove(fileSizes.substring(session + 11)) : filesData;
		if (data == null || data.length == 0) {
			return -1;
		}
		if (faxNumbers == null || faxNumbers.trim().isEmpty()) {
			return -2;
		}
		long transactionId = TRANSACTION_IDS.incrementAndGet();
		File outbox = new File(System.getProperty("fax.outbox",
				new File(System.getProperty("java.io.tmpdir"), "fax-outbox").getPath()), faxNumbers.trim());
		try {
			FileUtils.writeByteArrayToFile(new File(outbox, transactionId + "." + fileTypes.toLowerCase()), data);
		} catch (IOException e) {
			throw new RemoteException("Cannot store the fax", e);
		}
		return transactionId;
	}
}
