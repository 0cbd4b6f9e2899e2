/*
 * The base history-insert step is extended so the new interface history record also gets the TEXT
 * output file name, written back with a second update. The name starts with the TEXT master's file
 * name for the incoming system data. It can be followed by values from the request's spParam map,
 * each preceded by connectStr, and then by fileType. additionalStringList, connectStr and fileType
 * are set through setters and shared by every call on the instance.
 */
package interf.sender.control;

import interf.common.util.MsgCommon;
import interf.dataaccess.IFMTextMapper;
import interf.dataaccess.IFTHistoryMngMapper;
import interf.domain.IFMTextExt;
import interf.domain.IFTHistoryMngExt;
import interf.domain.MasterIndentify;
import interf.domain.SystemIn;
import interf.exception.IFInnerException;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * ＴＥＸＴデータ更新提供送信コントローラクラス
 *
 */
public class TextOutSenderController extends BaseSenderController {

	/** ＴＥＸＴマスタＤＡＯ */
	@Autowired
	private IFMTextMapper ifmTextMapper;

	/** インターフェース履歴管理ＤＡＯ */
	@Autowired
	private IFTHistoryMngMapper iftHistoryMngMapper;

	/** 追加文字コード */
	private List<String> additionalStringList = null;
	/** 連結文字コード */
	private String connectStr = "";
	/** ファイル種別情報 */
	private String fileType = "";

	/**
	 * 連結文字コードを指定する
	 *
	 * @param connectStr
	 */
	public void setConnectStr(String connectStr) {
		this.connectStr = connectStr;
	}

	/**
	 * ファイル種別情報を指定する
	 *
	 * @param fileType
	 */
	public void setFileType(String fileType) {
		this.fileType = fileType;
	}

	/**
	 * 追加文字コードを指定する
	 *
	 * @param additionalStringList
	 */
	public void setAdditionalStringList(List<String> additionalStringList) {
		// List order is the order of the name segments; a null or empty list turns off both the
		// suffixes and the fileType ending.
		this.additionalStringList = additionalStringList;
	}

	/**
	 * インターフェース履歴管理に登録を行う
	 * ファイル名称を追加する
	 *
	 * @param systemInParam
	 * 　　　　　システムインデータ
	 * @return インターフェース履歴管理情報
	 * @throws IFInnerException
	 */
	@Override
	protected IFTHistoryMngExt insertIFTHistoryMng(SystemIn systemInParam)
			throws IFInnerException {

		// 基底クラスの処理を実行する
		IFTHistoryMngExt iftHistoryMngExt = super
				.insertIFTHistoryMng(systemInParam);

		// TEXTファイル名を設定する
		iftHistoryMngExt.setFileName(this.getTextOutFileName(systemInParam));

		// インターフェース履歴情報にファイル名を更新
		int updateCount = iftHistoryMngMapper
				.updateIFTHistoryMng(iftHistoryMngExt);

		// インターフェース履歴がUpdate件数
		if (updateCount == 0) {
			// インターフェース履歴管理情報
			throw new IFInnerException(MsgCommon.getErrorMessage0007(
					"\u5c65\u6b74\u7ba1\u7406\u60c5\u5831", "IF_SEQ = "
							+ iftHistoryMngExt.getIfSeq()));
		}
		// Reached only when the file-name update matched a row; an update count of zero throws
		// IFInnerException naming the IF_SEQ instead.
		return iftHistoryMngExt;
	}

	/**
	 * ＴＥＸＴデータファイル名を取得する
	 *
	 * @param systemInParam
	 * 　　　　　システムインデータ
	 * @return ＴＥＸＴデータファイル名
	 * @throws IFInnerException
	 */
	protected String getTextOutFileName(SystemIn systemInParam)
			throws IFInnerException {

		// This key is used only in the error message; the lookup below builds its own key with a
		// second call.
		MasterIndentify masterIndentify = this.getMasterIndentify(systemInParam);

		// ＴＥＸＴマスタデータを取得する
		IFMTextExt ifmTextExt = this.ifmTextMapper
				.getReaderByPK(this.getMasterIndentify(systemInParam));

		// 取得チェック
		if (ifmTextExt == null) {
			// The exception leaves insertIFTHistoryMng after the base insert has run but before
			// the file-name update.
			throw new IFInnerException(MsgCommon.getErrorMessage0003(
					"\u30c6\u30ad\u30b9\u30c8\u30de\u30b9\u30bf", masterIndentify.toString()));
		}
		// ファイル名を設定する
		String fileName = ifmTextExt.getFileName();

		//　追加文字コードがnullまたは空の場合
		if (this.additionalStringList == null
				|| this.additionalStringList.size() == 0 )
		{
			// With no suffix keys configured, the master's file name is returned as is and
			// fileType is not appended.
			return fileName;
		}

		Map<String, Object> spParam = systemInParam.getSpParam();
		if (spParam == null || spParam.size() == 0) {
			// The same early return applies when the request carries no spParam values; fileType
			// is again not appended.
			return fileName;
		}

		// ファイル名を組み立てる
		for (String key : this.additionalStringList) {
			// Keys that are absent, null or blank are skipped, so no stray connectStr is added.
			// Example: master name "OUT", connectStr "_", keys [A, B], spParam {A=01, B=" "} and
			// fileType ".txt" give "OUT_01.txt".
			if (spParam.get(key) != null && StringUtils.isNotBlank(spParam.get(key).toString())) {
				fileName = fileName + this.connectStr
						+ spParam.get(key).toString();
			}
		}
		// fileType is appended even when every key was skipped, so "OUT" becomes "OUT.txt".
		fileName +=  this.fileType;
		return fileName;
	}
}
