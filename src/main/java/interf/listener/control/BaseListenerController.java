/*
 * Handles request and response queue messages by loading the history record for the message's
 * IF_SEQ and passing it to a subclass step. A request first sets the record's status to PROCESSING
 * and then calls doMainProcessForRequest; a response calls doMainProcessForResponse without
 * changing status. An IFInnerException is logged; a request rethrows it only when its code type is
 * "throw", and a response never rethrows.
 */
package interf.listener.control;

import interf.common.constant.EnumConst;
import interf.common.util.Logger;
import interf.common.util.MsgCommon;
import interf.dataaccess.IFTHistoryMngMapper;
import interf.domain.IFTHistoryMng;
import interf.domain.QueueMessage;
import interf.exception.IFInnerException;
import interf.service.control.IServiceController;

import org.springframework.beans.factory.annotation.Autowired;

public abstract class BaseListenerController implements IListenerController {

	/**
	 * Set through the setter rather than autowired; subclasses read it through
	 * getServiceController.
	 */
	private IServiceController serviceController;

	protected IServiceController getServiceController() {
		return serviceController;
	}

	public void setServiceController(IServiceController serviceController) {
		this.serviceController = serviceController;
	}

	@Autowired
	private IFTHistoryMngMapper iftHistoryMngMapper;

	/**
	 * 依頼携帯
	 * 
	 * @param queueMsg
	 * @throws IFInnerException 
	 */
	public void executeForRequest(QueueMessage queueMsg) throws IFInnerException {

		IFTHistoryMng iftHistoryMng = null;
		try {
			iftHistoryMng = getIFTHistoryMng(queueMsg.getIfSeq());
			// The status is written before the subclass step, so if that step fails, the record
			// stays at PROCESSING unless the step updated it itself.
			updateIFTHistoryByStatus(iftHistoryMng.getIfSeq(), EnumConst.PROCESS_STATUS.PROCESSING);
			doMainProcessForRequest(iftHistoryMng, queueMsg);
		} catch (IFInnerException e) {
			writeErrorLog(e.getMessage(), e);
			if ("throw".equals(e.getCodeType())){
				throw e;
			}
		}
	}

	/**
	 * 応答携帯
	 * 
	 * @param queueMsg
	 */
	public void executeForResponse(QueueMessage queueMsg) {
		IFTHistoryMng iftHistoryMng = null;
		try {
			iftHistoryMng = getIFTHistoryMng(queueMsg.getIfSeq());
			doMainProcessForResponse(iftHistoryMng);
		} catch (IFInnerException e) {
			writeErrorLog(e.getMessage(), e);
		}
	}

	/**
	 * Throws an error naming the IF_SEQ when no row matches, so callers never receive null.
	 */
	private IFTHistoryMng getIFTHistoryMng(int ifSeq) throws IFInnerException {
		IFTHistoryMng iftHistoryMng = iftHistoryMngMapper.getByPK(ifSeq);
		if (iftHistoryMng == null) {
			throw new IFInnerException(MsgCommon.getErrorMessage0003("履歴管理情報", "IF_SEQ = " + ifSeq));
		}
		return iftHistoryMng;
	}

	/**
	 * Sends the mapper a new record holding only IF_SEQ, the status value and updater "batch", so
	 * no other fields from a loaded record are carried along.
	 */
	protected void updateIFTHistoryByStatus(int ifSeq, EnumConst.PROCESS_STATUS status) {
		IFTHistoryMng iftHistoryMng = new IFTHistoryMng();
		iftHistoryMng.setIfSeq(ifSeq);
		iftHistoryMng.setProcessStatus(status.getValue());
		iftHistoryMng.setLastUpdUserId("batch");
		iftHistoryMngMapper.updateIFTHistoryMng(iftHistoryMng);
	}

	protected void writeErrorLog(String msgInfo, Throwable e) {
		Logger.error(msgInfo, e);
	}

	protected abstract void doMainProcessForRequest(IFTHistoryMng iftHistoryMng, QueueMessage queueMsg) throws IFInnerException;

	protected abstract void doMainProcessForResponse(IFTHistoryMng iftHistoryMng);

}
