/*
 * Handles text-file requests by looking up the TEXT master for the record's destination node and
 * process ID, then choosing an action from the request's process ID. The master's delete ID
 * deletes the work file. Its move ID moves the file from the work path to the file path. Its main
 * ID runs the default service controller. Any other ID fails.
 */
package interf.listener.control;

import interf.common.util.MsgCommon;
import interf.common.util.TextFile;
import interf.dataaccess.IFMTextMapper;
import interf.domain.IFMText;
import interf.domain.IFTHistoryMng;
import interf.domain.MasterIndentify;
import interf.domain.QueueMessage;
import interf.exception.IFInnerException;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;

public class TextOutListenerController extends CommonListenerController {

	@Autowired
	private IFMTextMapper ifmTextMapper;

	protected void textFileOut(IFTHistoryMng iftHistoryMng) {
		// Uses the base class's default controller and skips the parent's process-ID lookup.
		super.getServiceController().execute(iftHistoryMng);
	}

	/** 
	 * TEXTマスタを取得する
	 * 
	 * @param	iftHistoryMng	処理対象となる連携管理情報
	 * @return	IFMText	TEXTマスタ
	 * @throws	IFInnerException 
	 */
	protected IFMText getTextMaster(IFTHistoryMng iftHistoryMng) throws IFInnerException {
		MasterIndentify objMasterIndentify = new MasterIndentify();
		objMasterIndentify.setIfInd(iftHistoryMng.getReqToNode());
		objMasterIndentify.setProcessId(iftHistoryMng.getProcessId());

		// IF_IND 相手先動作対象機器識別子 「連携管理情報.要求先ノード」
		// PROCESS_ID 処理ＩＤ 「連携管理情報.処理ＩＤ」
		IFMText objIFMText = ifmTextMapper.getByPK(objMasterIndentify);
		if (objIFMText == null) {
			throw new IFInnerException(MsgCommon.getErrorMessage0003("TEXTマスタ", objMasterIndentify.toString()));
		}

		return objIFMText;
	}

	/**
	 * TEXT管理ファイルを移動する
	 * 
	 * @param	ifmText	TEXTマスタ
	 * @throws IFInnerException
	 */
	protected void textOutMove(IFMText ifmText) throws IFInnerException {
		// 移動
		TextFile.moveFile(ifmText.getFileWorkPath(), ifmText.getFileName(), ifmText.getFilePath(), ifmText.getFileName());
	}

	/**
	 * TEXT管理ファイルを削除する。
	 * 
	 * @param	ifmText	TEXTマスタ
	 * @throws IFInnerException
	 */
	protected void textOutDelete(IFMText ifmText) throws IFInnerException {
		// Removes only the copy in the work directory; the file at the destination path is
		// untouched.
		TextFile.deleteFile(ifmText.getFileWorkPath(), ifmText.getFileName());
	}

	@Override
	protected void doMainProcessForRequest(IFTHistoryMng iftHistoryMng, QueueMessage queueMsg) throws IFInnerException {

		IFMText ifmText = getTextMaster(iftHistoryMng);

		// A non-blank file name on the history record replaces the master's, so move and delete
		// act on that name.
		if (StringUtils.isNotBlank(iftHistoryMng.getFileName())){
			ifmText.setFileName(iftHistoryMng.getFileName());
		}
		String strProcessId = queueMsg.getProcessId();
		// Delete is checked before move and transfer, so deletion wins if the master uses the same
		// ID for more than one action.
		if (strProcessId.equals(ifmText.getDelProcessId())) {
			// 削除処理
			textOutDelete(ifmText);
		} else if (strProcessId.equals(ifmText.getMovProcessId())) {
			// 移動処理
			textOutMove(ifmText);
		} else if (strProcessId.equals(ifmText.getProcessId())) {
			// TEXT伝送処理
			textFileOut(iftHistoryMng);
		} else {
			// executeForRequest catches this error and logs it, and rethrows it only when its code
			// type is "throw".
			throw new IFInnerException(MsgCommon.getErrorMessage0008("「履歴管理情報」の「処理ID」", "「依頼」の「処理ID」"));
		}

	}
}
