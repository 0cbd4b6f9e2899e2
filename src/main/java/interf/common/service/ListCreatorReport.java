/*
 * Builds a PDF report from imported rows in two stages. writeDatFile turns each result-set row
 * into one comma-separated line of a temporary .dat file, and makePDFFile then hands that file and
 * a form definition to the print connector, which renders the PDF. Each row's FORM_SEQ selects its
 * form in the form master and its fields in the mapping master. Both file names come from the
 * history record's IF sequence, so one history record yields one .dat file and one PDF. The
 * setters supply directories, encoding and charset and need to be called before makePDFFile.
 */
package interf.common.service;

import static interf.common.constant.MessageConst.MESSAGE_CODE_0023;
import static interf.common.constant.MessageConst.MESSAGE_CODE_0035;
import static interf.common.constant.MessageConst.MESSAGE_CODE_0070;

import com.fujitsu.systemwalker.outputassist.connector.ConnectorException;
import com.fujitsu.systemwalker.outputassist.connector.FormsFile;
import com.fujitsu.systemwalker.outputassist.connector.PrintForm;
import com.fujitsu.systemwalker.outputassist.connector.PrintProperties;

import interf.common.util.CommonUtil;
import interf.common.util.IFFile;
import interf.common.util.IFResultSet;
import interf.common.util.MsgCommon;
import interf.common.util.TextFile;
import interf.domain.IFMReportForm;
import interf.domain.IFMReportMapping;
import interf.domain.IFTHistoryMng;
import interf.exception.IFInnerException;

import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * ListCreator帳票作成サービス。
 *
 */
public class ListCreatorReport implements IReport {
    private static final String DAT_EXTENSION = ".dat";
    private static final String PDF_EXTENSION = ".pdf";
    private static final String PRINT_PROPERTIES = "PDF";
    private static final String DIRECTORY_SEPARATOR = "/";
    /**
     * Directory where the PDF is written; the returned IFFile points into it.
     */
    private String pdfFilePath;
    private String datFilePath;
    /**
     * Given to the FormsFile constructor as the form definition used for rendering.
     */
    private String formFilePath;
    /**
     * Given to FormsFile.setDataFile as the encoding of the .dat file, which TextFile writes using
     * datFileCharset.
     */
    private int datFileEncodeType;
    private String datFileCharset;

    /**
     * pdfFilePathを設定します。
     *
     * @param pdfFilePath 設定する pdfFilePath。
     */
    public void setPdfFilePath(String pdfFilePath) {
        this.pdfFilePath = pdfFilePath;
    }

    /**
     * datFilePathを設定します。
     *
     * @param datFilePath 設定する datFilePath。
     */
    public void setDatFilePath(String datFilePath) {
        this.datFilePath = datFilePath;
    }

    /**
     * formFilePathを設定します。
     *
     * @param formFilePath 設定する formFilePath。
     */
    public void setFormFilePath(String formFilePath) {
        this.formFilePath = formFilePath;
    }

    /**
     * datFileEncodeTypeを設定します。
     *
     * @param datFileEncodeType 設定する datFileEncodeType。
     */
    public void setDatFileEncodeType(int datFileEncodeType) {
        this.datFileEncodeType = datFileEncodeType;
    }

    /**
     * datFileCharsetを設定します。
     *
     * @param datFileCharset 設定する datFileCharset。
     */
    public void setDatFileCharset(String datFileCharset) {
        this.datFileCharset = datFileCharset;
    }

    /**
     * 帳票を作成します。
     */
    @Override
    public IFFile makePDFFile(List<IFMReportMapping> ifmReportMappingList, List<IFMReportForm> ifmReportFormList,
            IFTHistoryMng iftHistoryMng, IFResultSet rs) throws IFInnerException {
        // Declared outside the try so the finally block can delete the .dat file.
        TextFile datIFFile = null;
        FormsFile form = null;

        try {
            // datファイルを作成する
            datIFFile = new TextFile(datFilePath, iftHistoryMng.getIfSeq() + DAT_EXTENSION,
                    datFileCharset, true);
            // writeDatFile closes the text file in its own finally, so the connector reads a
            // complete, closed file.
            writeDatFile(ifmReportMappingList, ifmReportFormList, iftHistoryMng, rs, datIFFile);

            // PDFファイルを出力する
            form = new FormsFile(formFilePath);
            // Mapping (圧縮なし) DAT
            form.setDataFile(datIFFile.getFilePath(), datFileEncodeType);
            // DATAFILEが使用されるかどうかの有無
            form.setGrpOut(2);
            // CSV採用
            form.setGrpDelimitMode(1);
            // 区切り文字列指定
            form.setGrpDelimit(",");
            //PrintPropertiesコンポーネント生成
            PrintProperties prop = new PrintProperties();
            // 出力形式
            prop.setProperty(2, PRINT_PROPERTIES);
            // 出力先ファイル名
            String pdfName = iftHistoryMng.getIfSeq() + PDF_EXTENSION;
            // Built from the same directory and name handed to the connector; for example, IF
            // sequence 123 gives 123.pdf under pdfFilePath.
            IFFile pdfFile = new IFFile(pdfFilePath, pdfName);
            prop.setProperty(196609, pdfFile.getFilePath());
            //PrintFormコンポーネント生成
            PrintForm pform = new PrintForm();
            pform.PrintOut(form, prop);

            return pdfFile;

        } catch (ConnectorException e) {
            // Only connector failures get the PDF-creation label; an IFInnerException from writing
            // the .dat file passes through unchanged.
            throw new IFInnerException(MsgCommon.getErrorMessage0002(MESSAGE_CODE_0023), e);
        } finally {
            if (datIFFile != null) {
                // Runs on success and on failure once the .dat file exists, so no data file is
                // left behind; the PDF itself is kept.
                datIFFile.deleteFile();
            }
        }
    }

    /**
     * 取り込み情報のデータから、Datファイルを書き込みます。
     * 
     * @param ifmReportMappingList 帳票マッピングマスタリスト
     * @param ifmReportFormList 帳票マスタリスト
     * @param iftHistoryMng 履歴管理情報
     * @param rs　取込情報
     * @param textFile　Textファイル
     * @throws IFInnerException 処理Exception
     */
    private void writeDatFile(List<IFMReportMapping> ifmReportMappingList, List<IFMReportForm> ifmReportFormList,
            IFTHistoryMng iftHistoryMng, IFResultSet rs, TextFile textFile) throws IFInnerException {
        StringBuffer pushRecordBuffer = null;
        int columnPosition = 0;
        int intCount = 0;
        try {
            // Each row produces exactly one output line: an optional form prefix followed by that
            // form's mapped column values.
            while (rs.next()) {
                pushRecordBuffer = new StringBuffer();
                // 帳票SEQ
                int intFormSeq = rs.getInt("FORM_SEQ");
                // Only the first form with a matching FORM_SEQ contributes; if none matches, the
                // line starts directly with the mapped values and has no form-name prefix.
                for (IFMReportForm mReportForm : ifmReportFormList) {
                    // 取込情報の帳票SEQと「帳票マスタ」の帳票SEQが一致するまで
                    if (mReportForm.getFormSeq() != intFormSeq) {
                        continue;
                    }
                    // 定義体データフルパス
                    StringBuffer sbSubDirectory = new StringBuffer();
                    // 帳票マスタ．サブディレクトリ上書きカラム
                    String strSubDirectoryColumn = mReportForm.getSubDirectoryColumn();
                    // サブディレクトリ上書きカラムがブランクでない
                    if ((StringUtils.isNotBlank(strSubDirectoryColumn))
                        // 取込情報の「サブディレクトリ上書きカラム」の値がブランクでない
                        && (StringUtils.isNotBlank(rs.getString(strSubDirectoryColumn)))) {
                        // ディレクトリの上書き
                        sbSubDirectory.append(rs.getString(strSubDirectoryColumn)).append(DIRECTORY_SEPARATOR);
                    }
                    // ディレクトリ設定
                    pushRecordBuffer.append(sbSubDirectory.toString());
                    // ファイル名設定
                    pushRecordBuffer.append(mReportForm.getFormName());
                    // For example, a subdirectory column value A and form name F1 give the prefix
                    // A/F1, while a blank column value gives just F1 followed by the comma.
                    pushRecordBuffer.append(",");
                    break;
                }
                // Mappings are appended in list order, so the order of the list sets the field
                // order in the line.
                for (IFMReportMapping ifmMapping : ifmReportMappingList) {
                    // 該当帳票の情報
                    if (ifmMapping.getFormSeq() == intFormSeq) {
                        // データ行生成は、フォームごとのカラムの数
                        intCount++;
                        // カラム開始位置
                        columnPosition = ifmMapping.getColumnPosition();
                        // 取り込み情報から抜き出すカラムの値
                        String columnValue = rs.getString(ifmMapping.getInColumn());
                        // 空の場合、値は空白として作成します。
                        if (!CommonUtil.isEmpty(columnValue)) {
                            // Line separators inside a value are replaced so one record cannot
                            // span several lines; an empty value still gets its comma below and
                            // becomes an empty field.
                            pushRecordBuffer.append(CommonUtil.replaceLineSeparator(columnValue));
                        }
                        pushRecordBuffer.append(",");
                    }
                }
                // 取込情報の作成のカラム数 <> 列位置数
                if (intCount != columnPosition) {
                    // Reached when the count of matched mappings differs from the column position
                    // of the last matched one. For example, positions 1, 2, 3 pass, while
                    // positions 1, 2, 4 give a count of 3 against 4 and abort the whole file. A
                    // row with no matching mapping leaves both values at 0 and passes.
                    StringBuffer sbMsg = new StringBuffer();
                    //  列位置
                    sbMsg.append(MESSAGE_CODE_0035);
                    sbMsg.append(".");
                    sbMsg.append(MESSAGE_CODE_0070);
                    throw new IFInnerException(MsgCommon.getErrorMessage0015(sbMsg.toString()));
                }
                // Drops the trailing comma added after the last field; a row with no form and no
                // mapping writes an empty line.
                textFile.writeLine(StringUtils.removeEnd(pushRecordBuffer.toString(), ","));
                //カウント初期化
                intCount = 0;
                // Both counters are reset for each row, so the check applies to every row on its
                // own.
                columnPosition = 0;
            }
        } finally {
            // Closed even when a row fails; makePDFFile then deletes the partial file.
            textFile.close();
        }
    }
}
