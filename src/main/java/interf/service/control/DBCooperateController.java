/*
 * The stored procedure named in the interface master is run for one interface run, and the run is
 * then marked PROCESSED. serviceLogic is called from BaseServiceController.baseServiceLogic inside
 * a transaction, and only when work rows exist for the IF_SEQ. An IFInnerException here therefore
 * rolls back the work and sets the status to ERROR.
 */
package interf.service.control;

import interf.common.constant.EnumConst;
import interf.common.util.ExecSP;
import interf.common.util.MsgCommon;
import interf.dataaccess.IFMInterfaceMapper;
import interf.domain.IFMInterface;
import interf.domain.IFTHistoryMng;
import interf.domain.MasterIndentify;
import interf.exception.IFInnerException;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 連携プロシージャ呼出コントローラクラス
 *
 */
public class DBCooperateController extends BaseServiceController {

	/** 外部連携マスタＤＡＯ */
	@Autowired
	private IFMInterfaceMapper ifmInterfaceMapper;

	/** 連携プロシージャ実行 */
	@Autowired
	private ExecSP execSP;

	/**
	 * 外部連携マスタデータ取得
	 *
	 * @param iftHistoryMng
	 *            インターフェース履歴管理情報
	 * @return IFMInterface 外部連携マスタ
	 * @throws IFInnerException 　
	 */
	private IFMInterface getIFMInterface(IFTHistoryMng iftHistoryMng)
			throws IFInnerException {
		// 外部連携マスタ検索
		MasterIndentify masterIndentify = getMasterIndentify(iftHistoryMng);
		// The master is looked up by process ID and the destination node, using the key built by
		// the inherited getMasterIndentify.
		IFMInterface objIFMInterface = ifmInterfaceMapper
				.getByPK(masterIndentify);
		if (objIFMInterface == null) {
			// A missing master row ends the run before any procedure is called, and the status is
			// never set to PROCESSED.
			throw new IFInnerException(MsgCommon.getErrorMessage0003(
					"\u5916\u90e8\u9023\u643a\u30de\u30b9\u30bf", masterIndentify.toString()));
		}
		return objIFMInterface;
	}

	/**
	 * サービスロジック処理
	 *
	 * @param iftHistoryMng インターフェース履歴管理
	 */
	@Override
	protected void serviceLogic(IFTHistoryMng iftHistoryMng) throws IFInnerException {
		// 外部連携マスタデータ取得
		IFMInterface ifmInterface = this.getIFMInterface(iftHistoryMng);
		// 指定されたプロシージャ実行
		execSP.checkAndCallSpByIfSeq(iftHistoryMng.getIfSeq(),
				ifmInterface.getExecStoredName());
		// インターフェース履歴を「正常終了」に更新する
		this.updateIFTHistoryByStatus(iftHistoryMng.getIfSeq(),
				EnumConst.PROCESS_STATUS.PROCESSED);
	}
}
