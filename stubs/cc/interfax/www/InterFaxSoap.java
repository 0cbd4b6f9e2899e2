/*
 * Stand-in (stubs/) for the InterFax SOAP client, which cannot be had here; see README.
 */
package cc.interfax.www;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Calendar;

/** The InterFax operations that SendInterFax calls. */
public interface InterFaxSoap extends Remote {

	int startFileUpload(String username, String password, String fileName) throws RemoteException;

	void uploadFileChunk(String sessionId, byte[] chunk, boolean isLast) throws RemoteException;

	long sendfaxEx_2(String username, String password, String faxNumbers, String contacts, byte[] filesData,
			String fileTypes, String fileSizes, Calendar postpone, int retriesToPerform, String csid,
			String pageHeader, String jobId, String subject, String replyAddress, String pageSize,
			String pageOrientation, boolean isHighResolution, boolean isFineRendering) throws RemoteException;
}
