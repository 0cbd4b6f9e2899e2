/*
 * The delete-send flow of TextOutDelSenderController is reused unchanged, except that the
 * replacement process ID comes from the TEXT master's move-process ID, which must not be empty.
 */
package interf.sender.control;

import interf.common.util.CommonUtil;
import interf.common.util.MsgCommon;
import interf.domain.IFMText;
import interf.exception.IFInnerException;

/**
 * ＴＥＸＴデータ移動提供送信コントローラクラス
 *
 */
public class TextOutMovSenderController extends TextOutDelSenderController {

	/**
	 * 変更処理対象となる処理ＩＤ取得
	 *
	 * @param ifmText
	 *            ＴＥＸＴマスタ
	 * @return 変更処理対象となる処理ＩＤ
	 * @throws IFInnerException
	 */
	@Override
	protected String getProcessIdForChg(IFMText ifmText)
			throws IFInnerException {
		// 移動処理対象の処理ＩＤを取得する
		String ifmTextMovProcessId = ifmText.getMovProcessId();
		// 移動処理対象の処理ＩＤ必須チェック
		if (CommonUtil.isEmpty(ifmTextMovProcessId)) {
			// 移動エラーをログ出力する
			String msgError1 = MsgCommon.getErrorMessage0004("\u79fb\u52d5\u51e6\u7406ID");
			// The error is logged and thrown as in the parent, so sendRequest stops before the
			// process ID is changed or the request goes out.
			this.writeErrorLog(msgError1, null);
			throw new IFInnerException(msgError1);
		}
		return ifmTextMovProcessId;
	}
}
