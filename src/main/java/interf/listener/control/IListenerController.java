package interf.listener.control;

import interf.domain.QueueMessage;
import interf.exception.IFInnerException;

/**
 * Entry points for request and response queue messages. Only the request path declares
 * IFInnerException.
 */
public interface IListenerController {

	/**
	 * 依頼携帯
	 * 
	 * @param queueMsg
	 * @throws IFInnerException 
	 */
	public void executeForRequest(QueueMessage queueMsg) throws IFInnerException;

	/**
	 * 応答携帯
	 * 
	 * @param queueMsg
	 */
	public void executeForResponse(QueueMessage queueMsg);

}
