/*
 * Stand-in (stubs/) for the InterFax SOAP client, which cannot be had here; see README.
 */
package cc.interfax.www;

import javax.xml.rpc.ServiceException;

/** Hands out the InterFax binding. */
public class InterFaxLocator {

	public InterFaxSoap getInterFaxSoap() throws ServiceException {
		return new InterFaxSoapStub();
	}
}
