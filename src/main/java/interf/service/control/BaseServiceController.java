package interf.service.control;

import interf.common.constant.EnumConst;
import interf.common.util.CommonUtil;
import interf.common.util.IFFile;
import interf.common.util.IFResultSet;
import interf.common.util.Logger;
import interf.common.util.MsgCommon;
import interf.dataaccess.IFTHistoryMngMapper;
import interf.dataaccess.IFTWorkMapper;
import interf.domain.IFTHistoryMng;
import interf.domain.MasterIndentify;
import interf.exception.IFInnerException;
import interf.exception.IFRuntimeException;
import interf.sender.ISender;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

/**
 * サービスコントローラ基底クラス
 *
 */
public abstract class BaseServiceController implements IServiceController {

	/** トランザクションマネージャー */
	@Autowired
	private DataSourceTransactionManager transactionManager = null;

	/** インターフェースワークＤＡＯ */
	@Autowired
	private IFTWorkMapper iftWorkMapper = null;

	/** インターフェース履歴管理ＤＡＯ */
	@Autowired
	private IFTHistoryMngMapper iftHistoryMngMapper = null;

	/**
	 * トランザクション取得
	 *
	 * @return DataSourceTransactionManager トランザクション
	 */
	protected DataSourceTransactionManager getTransactionManager() {
		return transactionManager;
	}

	/**
	 * インターフェースワークＤＡＯ取得
	 *
	 * @return
	 */
	protected IFTWorkMapper getIFTWorkMapper() {
		return iftWorkMapper;
	}

	/**
	 * インターフェース履歴管理ＤＡＯ取得
	 *
	 * @return
	 */
	protected IFTHistoryMngMapper getIFTHistoryMngMapper() {
		return iftHistoryMngMapper;
	}

	/**
	 * サービス実行
	 *
	 * @param iftHistoryMng
	 *            インターフェース履歴管理情報
	 */
	@Override
	public final void execute(IFTHistoryMng iftHistoryMng) {

		// IFInnerException never leaves execute, so the end log and the response send run after
		// success, no data or failure. Other runtime exceptions skip both.
		try {
			// 処理開始ログ出力
			this.writeInfoLog(MsgCommon.getInfoMessage0009(iftHistoryMng
					.getProcessId(), iftHistoryMng.getIfSeq()));
			// トランザクションの中で、処理を行う
			this.baseServiceLogic(iftHistoryMng);
		} catch (IFInnerException e) {
			// エラーログを書き出す
			this.writeErrorLog(e.getMessage(), e);
		}

		// 処理終了ログ出力
		this.writeInfoLog(MsgCommon.getInfoMessage0010(iftHistoryMng
				.getProcessId(), iftHistoryMng.getIfSeq()));

		// 応答を行う（ある場合）
		this.executeReponseSend(iftHistoryMng);
	}

	/**
	 * サービス基底処理
	 * <p>
	 *  <ul>
	 *  <li>インターフェース情報の処理を行う</li>
	 *   <ul>
	 *   <li>エラーの場合階層管理情報を「ＥＲＲＯＲ」に更新する</li>
	 *   <li>外部連携データがない場合「NO_DATA」更新する</li>
	 *   <li>正常な場合は「PROCESSED」更新する</li>
	 *   </ul>
	 * </ul>
	 * </p>
	 * @param iftHistoryMng 　　　　　インターフェース履歴管理情報
	 * @throws IFInnerException　　　　　エラーチェック
	 */
	protected void baseServiceLogic(IFTHistoryMng iftHistoryMng) throws IFInnerException {
		//Transaction定義
		DefaultTransactionDefinition def = new DefaultTransactionDefinition();
		// PROPAGATION_REQUIRED joins a transaction already bound to the thread, otherwise it
		// starts one, which the commit or rollback below ends.
		def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
	    TransactionStatus status = transactionManager.getTransaction(def);

		// On IFInnerException the work is rolled back first, and ERROR is written after that
		// rollback so it is not undone. If that update matches no row, its exception leaves this
		// method and execute logs it.
		try {
			// インターフェースワークが存在しない場合
			int dataCout = this.getIFTWorkCount(iftHistoryMng);
			// A count of zero or below records NO_DATA and skips serviceLogic. That status update
			// is committed in this same transaction.
			if (dataCout <= 0) {
				// ステータスを「NO_DATA」に設定する
				this.updateIFTHistoryByStatus(iftHistoryMng.getIfSeq(),
						EnumConst.PROCESS_STATUS.NO_DATA);
			}else{
				// サービス処理実行
				this.serviceLogic(iftHistoryMng);
			}
			transactionManager.commit(status);
		} catch (IFInnerException e) {
			// ロールバックを行う
			transactionManager.rollback(status);
			// エラーログ出力
			this.writeErrorLog(e.getMessage(), e);
			// インターフェース履歴管理を更新する
			this.updateIFTHistoryByStatus(iftHistoryMng.getIfSeq(),
					EnumConst.PROCESS_STATUS.ERROR);
		} finally {
			// This is reached only for exceptions other than IFInnerException, such as
			// IFRuntimeException. The work is rolled back, the exception propagates, and no ERROR
			// status is written.
			if (!status.isCompleted()){
				transactionManager.rollback(status);
			}
		}
	}

	/**
	 * インターフェースワーク件数を取得する
	 *
	 * @param iftHistoryMng
	 *            インターフェース履歴管理情報
	 * @return int インターフェースワーク件数
	 */
	protected int getIFTWorkCount(IFTHistoryMng iftHistoryMng) {
		// インターフェースワーク存在件数を取得する
		int dataCout = iftWorkMapper.getCount(iftHistoryMng.getIfSeq());
		return dataCout;
	}

	/**
	 * インターフェースワークのデータを取得する
	 *
	 * @param iftHistoryMng
	 *            　　　　　インターフェース履歴管理情報
	 * @return IFResultSet
	 * @throws IFRuntimeException
	 */
	protected IFResultSet getIFTWorkResultSet(IFTHistoryMng iftHistoryMng) throws IFRuntimeException{

		// Rows are ordered by PROCESS_ID, FORM_SEQ, ROW_SEQ so that output files are written in a
		// stable order.
		String sql = "SELECT * FROM IF_T_WORK " + "WHERE IF_SEQ = "
				+ iftHistoryMng.getIfSeq()
				+ " ORDER BY PROCESS_ID, FORM_SEQ, ROW_SEQ" ;

		// This is built from the data source directly, not through the mappers. Callers close it
		// when done, as CsvFileOutputController does in finally.
		return new IFResultSet(this.transactionManager.getDataSource(), sql);
	}

	/**
	 * サービスロジック処理
	 *
	 * @param iftHistoryMng
	 *            　　　　　インターフェース履歴管理情報
	 * @throws IFInnerException
	 */
	protected abstract void serviceLogic(IFTHistoryMng iftHistoryMng)
			throws IFInnerException;

	/**
	 * インターフェース履歴管理情報更新
	 *
	 * @param ifSeq
	 *            　　　　　インターフェースシーケンス
	 * @param status
	 *            　　　　　処理状態
	 * @throws IFInnerException　　　　　インターフェース内部例外
	 */
	protected void updateIFTHistoryByStatus(int ifSeq,
			EnumConst.PROCESS_STATUS status) throws IFInnerException {

		// インターフェース履歴管理を更新する
		IFTHistoryMng iftHistoryMng = new IFTHistoryMng();
		// Only the sequence, status and updater ID are set. A zero update count means no row
		// matched and is thrown as IFInnerException.
		iftHistoryMng.setIfSeq(ifSeq);
		iftHistoryMng.setProcessStatus(status.getValue());
		iftHistoryMng.setLastUpdUserId("batch");

		// 実際に更新
		int updateCount = iftHistoryMngMapper
				.updateIFTHistoryMng(iftHistoryMng);

		// インターフェース履歴がUpdate件数０の場合
		if (updateCount == 0) {
			// Exceptionをスロー
			throw new IFInnerException(MsgCommon.getErrorMessage0007(
					"\u5c65\u6b74\u7ba1\u7406\u60c5\u5831", "IF_SEQ = " + ifSeq));
		}
	}

	/**
	 * インターフェース履歴管理情報（ファイル情報）を更新
	 *
	 * @param ifSeq
	 *            　　　　　インターフェースシーケンス
	 * @param ifFile
	 *            　　　　　データファイル
	 * @throws IFInnerException　　　　　インターフェース内部例外
	 */
	protected void updateIFTHistoryMngByFile(int ifSeq, IFFile ifFile,
			String fileName) throws IFInnerException {

		// ステータスを「PROCESSED」として更新する
		this.updateIFTHistoryMngByFile(ifSeq, ifFile,
				EnumConst.PROCESS_STATUS.PROCESSED.getValue(), fileName);
	}

	/**
	 * インターフェース履歴管理情報を更新
	 *
	 * @param ifSeq
	 *            　　　　　インターフェースシーケンス
	 * @param ifFile
	 *            　　　　　データファイル
	 * @param proccessStatus
	 *            　　　　　処理ステータス
	 * @param transactionId
	 *            　　　　　トランザクションID
	 * @throws IFInnerException　　　　　インターフェース内部例外
	 */
	protected void updateIFTHistoryMng(int ifSeq, IFFile ifFile,
			String proccessStatus, String fileName, String transactionId) throws IFInnerException {

		// インターフェース履歴管理情報を設定する
		IFTHistoryMng iftHistoryMng = new IFTHistoryMng();
		// ifSeq
		iftHistoryMng.setIfSeq(ifSeq);
		// processStatus
		iftHistoryMng.setProcessStatus(proccessStatus);
		// lastUpdUserId
		iftHistoryMng.setLastUpdUserId("batch");
		// ファイル名
		iftHistoryMng.setFileName(fileName);
		// ファイルサイズ
		iftHistoryMng.setFileSize((int) ifFile.getFileSize());
		// ファイルオブジェクト
		iftHistoryMng.setFileObj(ifFile.getFileByte());
		// トランザクションID
		iftHistoryMng.setTransactionId(transactionId);

		// 実際に更新
		int updateCount = iftHistoryMngMapper
				.updateIFTHistoryMng(iftHistoryMng);

		// インターフェース履歴がUpdate件数０の場合
		if (updateCount == 0) {
			// Exceptionをスロー
			throw new IFInnerException(MsgCommon.getErrorMessage0007(
					"\u5c65\u6b74\u7ba1\u7406\u60c5\u5831", "IF_SEQ = " + ifSeq));
		}
	}

	/**
	 * インターフェース履歴管理情報（ファイル情報）を更新
	 *
	 * @param ifSeq
	 *            　　　　　インターフェースシーケンス
	 * @param ifFile
	 *            　　　　　データファイル
	 * @param proccessStatus
	 *            　　　　　処理ステータス
	 * @throws IFInnerException　　　　　インターフェース内部例外
	 */
	protected void updateIFTHistoryMngByFile(int ifSeq, IFFile ifFile,
			String proccessStatus, String fileName) throws IFInnerException {

		// A null transaction ID is passed here; only the fax variant supplies one.
		this.updateIFTHistoryMng(ifSeq, ifFile, proccessStatus, fileName, null);
	}

	/**
	 * インターフェース履歴管理情報（ファイル情報）を更新（ファクス後）
	 *
	 * @param ifSeq
	 *            　　　　　インターフェースシーケンス
	 * @param ifFile
	 *            　　　　　データファイル
	 * @param transactionId
	 *            　　　　　トランザクションID
	 * @throws IFInnerException　　　　　インターフェース内部例外
	 */
	protected void updateIFTHistoryMngForFax(int ifSeq, IFFile ifFile,
			String fileName, String transactionId) throws IFInnerException {
		// The fax variant always records PROCESSED together with the transaction ID.
		this.updateIFTHistoryMng(ifSeq, ifFile,
				EnumConst.PROCESS_STATUS.PROCESSED.getValue(), fileName,
				transactionId);

	}

	/**
	 * 送信先にインターフェース処理結果を送信する
	 *
	 * @param iftHistoryMng
	 *            インターフェース履歴管理情報
	 */
	private void executeReponseSend(IFTHistoryMng iftHistoryMng) {

		// 送信先が未設定の場合
		if (CommonUtil.isEmpty(iftHistoryMng.getRtnNode())) {
			// With no return node, nothing is sent and only a debug line is logged.
			this.writeDebugLog("応答先ノードが未設定の為、結果通知送信は行わない。");
			return;
		}

		// 送信実行
		try {
			// A send failure is logged and swallowed, so the history status already written stays
			// as it is.
			ISender sender = CommonUtil.getSender(iftHistoryMng.getRtnNode());
			// 送信コントローラ実行
			sender.sendResponse(iftHistoryMng);

		} catch (IFInnerException e) {
			// エラーログ出力する
			this.writeErrorLog(e.getMessage(), e);
		}
	}

	/**
	 * マスタ共通構造体設置情報を取得する
	 *
	 * @param iftHistoryMng
	 *            インターフェース履歴管理情報
	 * @return マスタ共通構造体設置情報
	 */
	protected MasterIndentify getMasterIndentify(IFTHistoryMng iftHistoryMng) {
		MasterIndentify masterIndentify = new MasterIndentify();
		// Masters on the service side are keyed by the target node (reqToNode) plus the process
		// ID.
		masterIndentify.setIfInd(iftHistoryMng.getReqToNode());
		masterIndentify.setProcessId(iftHistoryMng.getProcessId());
		return masterIndentify;
	}

	/**
	 * エラーログ出力
	 *
	 * @param msgInfo
	 *            メッセージ情報
	 * @param e
	 *            例外
	 */
	protected void writeErrorLog(String msgInfo, Throwable e) {
		Logger.error(msgInfo, e);
	}

	/**
	 * デバッグログ出力
	 *
	 * @param msgInfo
	 *            メッセージ情報
	 */
	protected void writeDebugLog(String msgInfo) {
		Logger.debug(msgInfo);
	}

	/**
	 * インフォログ出力
	 *
	 * @param msgInfo
	 *            メッセージ情報
	 */
	protected void writeInfoLog(String msgInfo) {
		Logger.info(msgInfo);
	}
}
