/*
 * Builds a PDF from a transfer's work data and faxes it, reusing the report steps of its parent
 * class. The fax, report-mapping and form masters are all loaded first, so a missing master stops
 * the run before any file is made. The work data is then read twice: once to fill the PDF and once
 * to take the fax parameters from its first row. After sending, the PDF and the returned
 * transaction id are recorded on the history record and the local file is deleted.
 */
package interf.service.control;

import interf.common.service.IFax;
import interf.common.util.IFFile;
import interf.common.util.IFResultSet;
import interf.common.util.MsgCommon;
import interf.dataaccess.IFMFaxMappingMapper;
import interf.domain.IFMFaxMapping;
import interf.domain.IFMReportForm;
import interf.domain.IFMReportMapping;
import interf.domain.IFTHistoryMng;
import interf.domain.MasterIndentify;
import interf.exception.IFInnerException;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

public class FaxController extends ReportController {

	@Autowired
	private IFMFaxMappingMapper ifmFaxMappingMapper = null;
	@Autowired
	private IFax faxInterface = null;

	/**
	 * Off by default. While false, sendFax reads nothing, calls no fax service and returns null,
	 * yet serviceLogic still builds, records and deletes the PDF.
	 */
	private boolean isSendFax = false;

	public void setIsSendFax(boolean isSendFax) {
		this.isSendFax = isSendFax;
	}

	/**
	 * Loads the fax mappings for the master keys obtained from the history record. A null or empty
	 * list raises error 0003 naming the IF_SEQ.
	 */
	private List<IFMFaxMapping> getIFMFaxMappingList(IFTHistoryMng iftHistoryMng) throws IFInnerException {
		MasterIndentify masterIndentify = getMasterIndentify(iftHistoryMng);

		List<IFMFaxMapping> ifmFaxMapping = ifmFaxMappingMapper.getListByMasterIndentify(masterIndentify);
		if (ifmFaxMapping != null && ifmFaxMapping.size() > 0) {
			return ifmFaxMapping;
		}
		throw new IFInnerException(MsgCommon.getErrorMessage0003("FAXマッピングマスタ",
				"IF_SEQ = " + iftHistoryMng.getIfSeq()));
	}

	private String sendFax(IFResultSet rs, IFFile ifFile, List<IFMFaxMapping> ifmFaxMappingList) throws IFInnerException {
		String strTransactionId = null;
		if (isSendFax) {
			// There is one slot per mapping, and each mapping's 1-based column position picks its
			// slot, so positions must run from 1 to the mapping count. With three mappings,
			// position 3 fills index 2, while position 4 or 0 is out of range and is reported as
			// error 0015 on the start-position column.
			String[] parArryFax = new String[ifmFaxMappingList.size()];
			// Only the first row is used. With no rows every slot stays null and the fax is still
			// sent.
			if (rs.next()) {
				try {
					for (IFMFaxMapping ifmFaxMapping : ifmFaxMappingList) {
						parArryFax[ifmFaxMapping.getColumnPosition() - 1] = rs.getString(ifmFaxMapping.getInColumn());
					}
				} catch (ArrayIndexOutOfBoundsException e) {
					StringBuffer spParam = new StringBuffer();
					spParam.append("FAXマッピングマスタ");
					spParam.append(".");
					spParam.append("カラム開始位置");
					throw new IFInnerException(MsgCommon.getErrorMessage0015(spParam.toString()));
				}
			}
			strTransactionId = faxInterface.sendFax(ifFile, parArryFax);
		}
		return strTransactionId;
	}

	@Override
	protected void serviceLogic(IFTHistoryMng iftHistoryMng) throws IFInnerException {
		IFResultSet reportResultSet = null;
		IFResultSet faxResultSet = null;
		IFFile ifFile = null;
		List<IFMFaxMapping> ifmFaxMappingList;

		ifmFaxMappingList = getIFMFaxMappingList(iftHistoryMng);
		List<IFMReportMapping> ifmReportMappingList = getIFMReportMappingList(iftHistoryMng);
		List<IFMReportForm> ifmReportFormList = getIFMReportFormList(iftHistoryMng);
		try {
			reportResultSet = getIFTWorkResultSet(iftHistoryMng);
			ifFile = makePDFFile(ifmReportMappingList, ifmReportFormList, iftHistoryMng, reportResultSet);
		} finally {
			if (reportResultSet != null)
				reportResultSet.close();
		}

		//Faxを送信する。
		try {
			// A fresh result set is opened because the first one was consumed and closed while
			// building the PDF.
			faxResultSet = getIFTWorkResultSet(iftHistoryMng);

			String strTransactionId = sendFax(faxResultSet, ifFile,	ifmFaxMappingList);
			// The stored file name is the process id and the request date joined by a hyphen, with
			// a .pdf suffix.
			updateIFTHistoryMngForFax(iftHistoryMng.getIfSeq(), ifFile,
					iftHistoryMng.getProcessId() + "-" + iftHistoryMng.getReqDate() + ".pdf", strTransactionId);
			ifFile.deleteFile();
		} finally {
			if (faxResultSet != null)
				faxResultSet.close();
		}
	}
}
