/*
 * Builds a PDF report from a transfer's work data and stores it on the history record.
 * serviceLogic opens the work result set, loads the report-mapping and form masters, and has the
 * report service render the PDF from all of them. It then saves the file under the process id and
 * request date and deletes the local copy; the result set is closed in every case. The master
 * loaders and the PDF step are protected, so a subclass can call them in its own order.
 */
package interf.service.control;

import interf.common.service.IReport;
import interf.common.util.IFFile;
import interf.common.util.IFResultSet;
import interf.common.util.MsgCommon;
import interf.dataaccess.IFMReportFormMapper;
import interf.dataaccess.IFMReportMappingMapper;
import interf.domain.IFMReportForm;
import interf.domain.IFMReportMapping;
import interf.domain.IFTHistoryMng;
import interf.domain.MasterIndentify;
import interf.exception.IFInnerException;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

public class ReportController extends BaseServiceController {

	@Autowired
	private IFMReportFormMapper ifmReportFormMapper = null;
	@Autowired
	private IFMReportMappingMapper ifmReportMappingMapper = null;
	@Autowired
	private IReport pdfInterface = null;

	/**
	 * Form definitions are looked up by the history record itself. When none match, error 0003
	 * lists IF_SEQ, IF_IND (taken from the request target node) and PROCESS_ID.
	 */
	protected List<IFMReportForm> getIFMReportFormList(IFTHistoryMng iftHistoryMng) throws IFInnerException {

		List<IFMReportForm> lstIfmReportForm = ifmReportFormMapper.getListByCondition(iftHistoryMng);

		if (lstIfmReportForm != null && lstIfmReportForm.size() > 0)
			return lstIfmReportForm;

		else {

			StringBuffer sb = new StringBuffer();
			sb.append("IF_SEQ = " + iftHistoryMng.getIfSeq());
			sb.append(",");
			sb.append("IF_IND = " + iftHistoryMng.getReqToNode());
			sb.append(",");
			sb.append("PROCESS_ID = " + iftHistoryMng.getProcessId());

			throw new IFInnerException(MsgCommon.getErrorMessage0003("定義体マスタ", sb.toString()));

		}
	}

	/**
	 * 帳票マッピングマスタを取得する
	 * 
	 * @param iftHistoryMng
	 * @return
	 * @throws IFInnerException
	 */
	protected List<IFMReportMapping> getIFMReportMappingList(IFTHistoryMng iftHistoryMng) throws IFInnerException {

		// Report mappings are keyed by the master keys obtained from the history record. A null or
		// empty list raises error 0003 with those keys.
		MasterIndentify masterIndentify = getMasterIndentify(iftHistoryMng);

		List<IFMReportMapping> lstIFMReportMapping = ifmReportMappingMapper.getListByMasterIndentify(masterIndentify);

		if (lstIFMReportMapping != null && lstIFMReportMapping.size() > 0)
			return lstIFMReportMapping;

		throw new IFInnerException(MsgCommon.getErrorMessage0003("帳票マッピングマスタ", masterIndentify.toString()));
	}

	/**
	 * PDFファイルを作成
	 * 
	 * @param ifmReportMappingList
	 * @param ifmReportFormList
	 * @param iftHistoryMng
	 * @param rs
	 * @return
	 * @throws IFInnerException
	 */
	protected IFFile makePDFFile(List<IFMReportMapping> ifmReportMappingList, List<IFMReportForm> ifmReportFormList,
			IFTHistoryMng iftHistoryMng, IFResultSet rs) throws IFInnerException {
		// Delegates to the report service, which is handed the open result set to read.
		return pdfInterface.makePDFFile(ifmReportMappingList, ifmReportFormList, iftHistoryMng, rs);
	}

	@Override
	protected void serviceLogic(IFTHistoryMng iftHistoryMng) throws IFInnerException {

		IFResultSet ifResultSet = null;
		try {
			ifResultSet = getIFTWorkResultSet(iftHistoryMng);

			List<IFMReportMapping> ifmReportMappingList = getIFMReportMappingList(iftHistoryMng);

			// 定義体マスターの情報を取得する。
			List<IFMReportForm> ifmReportFormList = getIFMReportFormList(iftHistoryMng);

			IFFile ifFile = makePDFFile(ifmReportMappingList, ifmReportFormList, iftHistoryMng, ifResultSet);

			// With process id P01 the stored name is P01, a hyphen, the request date and .pdf.
			updateIFTHistoryMngByFile(iftHistoryMng.getIfSeq(), ifFile, iftHistoryMng.getProcessId() + "-"
					+ iftHistoryMng.getReqDate() + ".pdf");

			// The local file is removed only after the history update has returned.
			ifFile.deleteFile();
		} finally {
			if (ifResultSet != null)
				ifResultSet.close();
		}
	}
}
