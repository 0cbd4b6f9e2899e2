/*
 * Completes the response side by running the record's response stored procedure inside a
 * transaction and saving the outcome as the record's process status; requests are ignored.
 */
package interf.listener.control;

import interf.common.constant.CommonConst;
import interf.common.constant.EnumConst;
import interf.common.util.ExecSP;
import interf.domain.IFTHistoryMng;
import interf.domain.QueueMessage;
import interf.exception.IFInnerException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

public class ResultListenerController extends BaseListenerController {

	@Autowired
	private ExecSP execSP;

	@Autowired
	private DataSourceTransactionManager transactionManager;

	protected void doMainProcessForRequest(IFTHistoryMng iftHistoryMng, QueueMessage queueMsg) throws IFInnerException {
		// 不要
	}

	protected void doMainProcessForResponse(IFTHistoryMng iftHistoryMng) {
		DefaultTransactionDefinition def = new DefaultTransactionDefinition();
		def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
		// PROPAGATION_REQUIRED joins a transaction already open on this thread, or starts a new
		// one if there is none.
		TransactionStatus status = transactionManager.getTransaction(def);
		try {
			int iResult = execSP.checkAndCallSpByIfSeq(iftHistoryMng.getIfSeq(), iftHistoryMng.getRespStoredName());
			// SP_PASS becomes PROCESSED; any other result code is turned straight into a status
			// through PROCESS_STATUS.valueOf.
			if (iResult == CommonConst.SP_PASS) {
				updateIFTHistoryByStatus(iftHistoryMng.getIfSeq(), EnumConst.PROCESS_STATUS.PROCESSED);
			} else {
				updateIFTHistoryByStatus(iftHistoryMng.getIfSeq(), EnumConst.PROCESS_STATUS.valueOf(iResult));
			}
			transactionManager.commit(status);
		} catch (IFInnerException e) {
			transactionManager.rollback(status);
			writeErrorLog(e.getMessage(), e);
			// This runs after the rollback, so the ERROR status is written outside the transaction
			// that was just rolled back.
			updateIFTHistoryByStatus(iftHistoryMng.getIfSeq(), EnumConst.PROCESS_STATUS.ERROR);
		} finally {
			// Rolls back when another exception, such as a runtime one, escapes before either
			// commit or rollback has run.
			if(!status.isCompleted()){
				transactionManager.rollback(status);
			}
		}
	}
}
