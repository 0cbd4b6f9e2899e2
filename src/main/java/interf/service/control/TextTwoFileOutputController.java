/*
 * Splits one run's work rows by a configured column into two text files and stores both, zipped,
 * in the run's history record. serviceLogic first runs the parent flow, which, through the
 * overridden getIFTWorkResultSet, writes the rows matching the first value and saves that file to
 * history. It then selects the rows matching the second value and formats them with the master and
 * mappings of anotherProcessId. compressFile reads the first file back from history and zips it
 * with the second, so the parent step must finish before the zip is built.
 */
package interf.service.control;

import interf.common.util.CommonUtil;
import interf.common.util.IFFile;
import interf.common.util.IFResultSet;
import interf.common.util.MsgCommon;
import interf.domain.IFMTextExt;
import interf.domain.IFMTextMappingExt;
import interf.domain.IFTHistoryMng;
import interf.exception.IFInnerException;
import interf.exception.IFRuntimeException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

import org.apache.tools.zip.ZipEntry;
import org.apache.tools.zip.ZipOutputStream;

public class TextTwoFileOutputController extends TextFileOutputController {

  /**
   * Process id under which the second file's text master and mappings are looked up.
   */
  private String anotherProcessId = null;
  // IF_T_WORK のレコードを振り分ける列名
  private String distinctionColumn = null;
  /**
   * Values of distinctionColumn that pick the rows for the first and the second file; they are
   * compared as quoted strings in the SQL.
   */
  private String distinctionFirstValue = "0";
  private String distinctionSecondValue = "1";

  /**
   * Charset in which entry names are stored in the zip.
   */
  private String zipFileNameEncode = "MS932";

  @Override
  protected void serviceLogic(IFTHistoryMng iftHistoryMng) throws IFInnerException {
    super.serviceLogic(iftHistoryMng);

    IFResultSet ifResultSet = null;
    try {
      // 業務情報の取得
      ifResultSet = getIFTWorkAnotherResultSet(iftHistoryMng);

      // A copy of the history record with only the process id swapped, so the master lookups use
      // the second process while the run's other fields stay the same.
      IFTHistoryMng anotherMng = new IFTHistoryMng();
      CommonUtil.copyProperties(anotherMng, iftHistoryMng);
      anotherMng.setProcessId(getAnotherProcessId());

      // マスタ設定取得
      IFMTextExt ifmTextExt = getIFMText(anotherMng);
      // テキストマッピング情報取得
      List<IFMTextMappingExt> ifmTextMappingExtList = getIFTTextMappingList(anotherMng);
      // 出力ファイル作成
      IFFile ifFile = adapterMakeOutFile(ifmTextMappingExtList, ifmTextExt,
          ifResultSet);
      // 作成したファイルを圧縮して履歴管理情報を更新
      updateAnotherIFTHistoryMng(iftHistoryMng.getProcessId(), iftHistoryMng.getIfSeq(), ifFile);
    } finally {
      if (ifResultSet != null) {
        ifResultSet.close();
      }
    }

  }

  /**
   * Selects the first value's rows. For example, IF_SEQ 10, column KBN and value "0" give WHERE
   * IF_SEQ = 10 AND KBN = '0', ordered by process, form and row sequence.
   */
  @Override
  protected IFResultSet getIFTWorkResultSet(IFTHistoryMng iftHistoryMng) throws IFRuntimeException {
    StringBuffer sb = new StringBuffer();
    sb.append("SELECT * FROM IF_T_WORK WHERE IF_SEQ = ");
    sb.append(iftHistoryMng.getIfSeq());
    sb.append(" AND ");
    sb.append(getDistinctionColumn());
    sb.append(" = '");
    sb.append(getDistinctionFirstValue());
    sb.append("'");
    sb.append(" ORDER BY PROCESS_ID, FORM_SEQ, ROW_SEQ");
    return new IFResultSet(getTransactionManager().getDataSource(), sb
        .toString());
  }

  protected IFResultSet getIFTWorkAnotherResultSet(IFTHistoryMng iftHistoryMng) throws IFRuntimeException {
    StringBuffer sb = new StringBuffer();
    sb.append("SELECT * FROM IF_T_WORK WHERE IF_SEQ = ");
    sb.append(iftHistoryMng.getIfSeq());
    sb.append(" AND ");
    sb.append(getDistinctionColumn());
    sb.append(" = '");
    sb.append(getDistinctionSecondValue());
    sb.append("'");
    sb.append(" ORDER BY PROCESS_ID, FORM_SEQ, ROW_SEQ");
    return new IFResultSet(getTransactionManager().getDataSource(), sb
        .toString());
  }

  /**
   * Replaces the history record's file with the zip and sets its size to the zip's byte count.
   * Zero updated rows means there is no record for this IF_SEQ, so it throws.
   */
  protected void updateAnotherIFTHistoryMng(String processId, int ifSeq, IFFile ifFile)
      throws IFInnerException {
    ByteArrayOutputStream baos = compressFile(ifSeq, ifFile);
    // 更新
    IFTHistoryMng iftHistoryMng = new IFTHistoryMng();
    iftHistoryMng.setIfSeq(ifSeq);
    iftHistoryMng.setLastUpdUserId("batch");
    iftHistoryMng.setFileSize(baos.size());
    iftHistoryMng.setFileObj(baos.toByteArray());
    int updateCount = getIFTHistoryMngMapper().updateIFTHistoryMng(iftHistoryMng);
    if (updateCount == 0) {
      throw new IFInnerException(MsgCommon.getErrorMessage0007("履歴管理情報",
          "IF_SEQ = " + ifSeq));
    }
  }

  /**
   * The zip holds two entries: first the history record's stored file under its stored name, empty
   * if nothing is stored, then the new file.
   */
  protected ByteArrayOutputStream compressFile(int ifSeq, IFFile ifFile) throws IFInnerException {
    // 履歴管理情報の素データ読込(圧縮する)
    IFTHistoryMng orgIftHistoryMng = getIFTHistoryMngMapper()
        .getByPK(ifSeq);
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    ZipOutputStream zos = new ZipOutputStream(baos);
    // Level -1 is Deflater's default compression level.
    zos.setLevel(-1);
    zos.setEncoding(getZipFileNameEncode());
    try {
      // エントリ設定(素データ)
      ZipEntry entry1 = new ZipEntry(orgIftHistoryMng.getFileName());
      zos.putNextEntry(entry1);
      if (orgIftHistoryMng.getFileObj() == null) {
        zos.write(new byte[0]);
      } else {
        zos.write(orgIftHistoryMng.getFileObj());
      }
      zos.closeEntry();
      // エントリ設定(作業用ファイル)
      ZipEntry entry2 = new ZipEntry(ifFile.getFileName());
      zos.putNextEntry(entry2);
      zos.write(ifFile.getFileByte());
      zos.closeEntry();
      // エントリファイナライズ
      zos.finish();
    } catch (IOException e) {
      throw new IFInnerException(MsgCommon.getErrorMessage0007("履歴管理情報（ファイル圧縮）",
          "IF_SEQ = " + ifSeq));
    } finally {
      // Close failures are only logged, so an already finished zip is still returned; closing a
      // ByteArrayOutputStream leaves its bytes readable.
      try {
        zos.close();
      } catch (IOException e) {
        writeInfoLog(MsgCommon.getErrorMessage0010(orgIftHistoryMng.getProcessId()
            + "（" + orgIftHistoryMng.getIfSeq() + "）"));
      }
      try {
        baos.close();
      } catch (IOException e) {
        writeInfoLog(MsgCommon.getErrorMessage0010(orgIftHistoryMng.getProcessId()
            + "（" + orgIftHistoryMng.getIfSeq() + "）"));
      }
    }
    return baos;
  }

  protected String getAnotherProcessId() {
    return anotherProcessId;
  }

  public void setAnotherProcessId(String anotherProcessId) {
    this.anotherProcessId = anotherProcessId;
  }

  protected String getDistinctionColumn() {
    return distinctionColumn;
  }

  public void setDistinctionColumn(String distinctionColumn) {
    this.distinctionColumn = distinctionColumn;
  }

  protected String getDistinctionFirstValue() {
    return distinctionFirstValue;
  }

  public void setDistinctionFirstValue(String distinctionFirstValue) {
    this.distinctionFirstValue = distinctionFirstValue;
  }

  protected String getDistinctionSecondValue() {
    return distinctionSecondValue;
  }

  public void setDistinctionSecondValue(String distinctionSecondValue) {
    this.distinctionSecondValue = distinctionSecondValue;
  }

  protected String getZipFileNameEncode() {
    return zipFileNameEncode;
  }

  public void setZipFileNameEncode(String zipFileNameEncode) {
    this.zipFileNameEncode = zipFileNameEncode;
  }

}
