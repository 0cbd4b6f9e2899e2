package interf.common.service;

import interf.common.util.IFFile;
import interf.common.util.IFResultSet;
import interf.domain.IFMReportForm;
import interf.domain.IFMReportMapping;
import interf.domain.IFTHistoryMng;
import interf.exception.IFInnerException;

import java.util.List;

/**
 * 帳票サービスのインタフェース。
 * 
 */
public interface IReport {
    /**
     * 帳票を作成します。
     * 
     * @param ifmReportMappingList 帳票マッピングマスタリスト
     * @param ifmReportFormList 帳票マスタリスト
     * @param iftHistoryMng 履歴管理情報
     * @param rs 取込情報
     * @return PDFファイル
     * @throws IFInnerException 処理Exception
     */
    IFFile makePDFFile(List<IFMReportMapping> ifmReportMappingList, List<IFMReportForm> ifmReportFormList,
            IFTHistoryMng iftHistoryMng, IFResultSet rs) throws IFInnerException;
}
