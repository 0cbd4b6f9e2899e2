/*
 * Before sending, the history record's process ID is replaced with the TEXT master's
 * delete-process ID, and the record then goes to the inherited sendRequest. The master row is
 * found by the record's current process ID and its requesting node, so the lookup has to run
 * before the ID is replaced. A missing row or an empty delete-process ID is logged and thrown as
 * IFInnerException, and nothing is sent. Subclasses change which master column supplies the new ID
 * by overriding getProcessIdForChg.
 */
package interf.sender.control;

import interf.common.util.CommonUtil;
import interf.common.util.MsgCommon;
import interf.dataaccess.IFMTextMapper;
import interf.domain.IFMText;
import interf.domain.IFTHistoryMng;
import interf.domain.MasterIndentify;
import interf.exception.IFInnerException;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * ＴＥＸＴデータ削除提供送信コントローラクラス
 *
 */
public class TextOutDelSenderController extends BaseSenderController
		implements ITextOutDelMovSenderController {

	/** ＴＥＸＴマスタＤＡＯ */
	@Autowired
	private IFMTextMapper ifmTextMapper;

	/**
	 * 処理ＩＤを変更してリクエストを送信する
	 *
	 * @param iftHistoryMng
	 *            インターフェース履歴管理情報
	 * @throws IFInnerException
	 *             インターフェース内部例外
	 */
	@Override
	public void sendRequest(IFTHistoryMng iftHistoryMng)
			throws IFInnerException {

		// The master is read while the record still holds its original process ID; after
		// chgProcessId the lookup key would no longer be the original one.
		IFMText ifmText = this.getIFMText(iftHistoryMng);
		String strProcId = this.getProcessIdForChg(ifmText);
		// The caller's object is changed in place, so the caller sees the replaced process ID
		// after this returns, even if the send below throws.
		this.chgProcessId(iftHistoryMng, strProcId);
		super.sendRequest(iftHistoryMng);
	}

	/**
	 * 処理ＩＤ変更
	 *
	 * @param iftHistoryMng
	 *            インターフェース履歴管理情報
	 * @param processId
	 *            処理ＩＤ
	 */
	private void chgProcessId(IFTHistoryMng iftHistoryMng, String processId) {
		// インターフェース履歴管理情報を処理情報を置き換える
		iftHistoryMng.setProcessId(processId);
	}

	/**
	 * 変更処理対象となる処理ＩＤ取得
	 *
	 * @param ifmText
	 *            ＴＥＸＴマスタ
	 * @return 変更処理対象となる処理ＩＤ
	 * @throws IFInnerException
	 */
	protected String getProcessIdForChg(IFMText ifmText)
			throws IFInnerException {
		// 削除処理対象の処理ＩＤを取得する
		String ifmTextDelProcessId = ifmText.getDelProcessId();
		// 削除処理対象の処理ＩＤ必須チェック
		if (CommonUtil.isEmpty(ifmTextDelProcessId)) {
			// 削除エラーをログ出力する
			String msgError = MsgCommon.getErrorMessage0004("\u524a\u9664\u51e6\u7406ID");
			this.writeErrorLog(msgError, null);
			// The message is written to the error log before the throw, so the missing
			// delete-process ID is recorded whatever the caller does with the exception.
			throw new IFInnerException(msgError);
		}
		return ifmTextDelProcessId;
	}

	/**
	 * ＴＥＸＴマスタデータ取得
	 *
	 * @param iftHistoryMng
	 *            インターフェース履歴管理情報
	 * @throws IFInnerException
	 *             インターフェース例外
	 * @return ＴＥＸＴマスタ
	 */
	private IFMText getIFMText(IFTHistoryMng iftHistoryMng)
			throws IFInnerException {
		// ＴＥＸＴマスタ検索
		MasterIndentify masterIndentify = new MasterIndentify();
		// The key is the process ID plus the node the request came from, unlike
		// BaseServiceController.getMasterIndentify, which uses the destination node.
		masterIndentify.setProcessId(iftHistoryMng.getProcessId());
		masterIndentify.setIfInd(iftHistoryMng.getReqFromNode());
		IFMText ifmText = ifmTextMapper.getByPK(masterIndentify);
		// A missing master row stops the send before the process ID is touched; the message
		// carries the key's toString output so the searched key shows in the log.
		if (ifmText == null) {
			String msgError = MsgCommon.getErrorMessage0003("TEXT\u30de\u30b9\u30bf",
					masterIndentify.toString());
			this.writeErrorLog(msgError, null);
			throw new IFInnerException(msgError);
		}
		return ifmText;
	}
}
