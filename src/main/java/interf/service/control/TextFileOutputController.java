/*
 * Writes the work rows of one interface run to a delimited or fixed-length text file and stores
 * that file in the run's history record. serviceLogic fetches the rows, the text master (file
 * name, encoding, quote, delimiter, newline and EOF settings) and the column mapping list, then
 * passes all three to makeOutFile. makeOutFile walks rows and mappings and sends each value
 * through makeNumberValue or makeValue, both of which end in padding. It writes one line per row.
 * The line-separator pattern and its replacement are shared fields applied to every value before
 * it is formatted.
 */
package interf.service.control;

import interf.common.constant.CommonConst;
import interf.common.util.CommonUtil;
import interf.common.util.IFFile;
import interf.common.util.IFResultSet;
import interf.common.util.MsgCommon;
import interf.common.util.TextFile;
import interf.dataaccess.IFMTextMapper;
import interf.dataaccess.IFMTextMappingMapper;
import interf.domain.IFMTextExt;
import interf.domain.IFMTextMappingExt;
import interf.domain.IFTHistoryMng;
import interf.domain.MasterIndentify;
import interf.exception.IFInnerException;
import interf.exception.IFRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;

public class TextFileOutputController extends BaseServiceController {

  @Autowired
  private IFMTextMapper ifmTextMapper;

  @Autowired
  private IFMTextMappingMapper ifmTextMappingMapper;

  /**
   * Pattern and replacement passed to CommonUtil.replaceAll for every column value before
   * formatting; the setters let a configured bean override both.
   */
  private String lineSeparator = "[\r\n]";
  private String changeLineSeparator = "";

  /**
   * Looks up the text master for the run's master key. A missing row is an error rather than a
   * null result, so callers can use the master without null checks.
   */
  protected IFMTextExt getIFMText(IFTHistoryMng iftHistoryMng)
      throws IFInnerException {
    MasterIndentify masterIndentify = getMasterIndentify(iftHistoryMng);
    IFMTextExt ifmTextExt = ifmTextMapper.getReaderByPK(masterIndentify);
    if (ifmTextExt == null) {
      throw new IFInnerException(MsgCommon.getErrorMessage0003("テキストマスタ",
          masterIndentify.toString()));
    }
    return ifmTextExt;
  }

  /**
   * Mapping rows are used in list order, so this order fixes the column order of the output. A
   * null or empty list throws, since no line could be built from it.
   */
  protected List<IFMTextMappingExt> getIFTTextMappingList(IFTHistoryMng iftHistoryMng)
      throws IFInnerException {
    MasterIndentify masterIndentify = getMasterIndentify(iftHistoryMng);
    List<IFMTextMappingExt> ifmTextMappingExtList = ifmTextMappingMapper.getListByMasterIndentify(masterIndentify);
    if (ifmTextMappingExtList != null && ifmTextMappingExtList.size() > 0) {
      return ifmTextMappingExtList;
    }
    throw new IFInnerException(MsgCommon.getErrorMessage0003("テキストマッピングマスタ",
        masterIndentify.toString()));
  }

  /**
   * Returns the closed file. The header row is written only together with the first data row, so
   * an empty result set yields no header, only the optional EOF marker.
   */
  private IFFile makeOutFile(List<IFMTextMappingExt> ifmTextMappingExtList,
      IFMTextExt ifmTextExt, IFResultSet rs) throws IFInnerException {
    TextFile textFile = new TextFile(ifmTextExt.getFileWorkPath(),
        ifmTextExt.getFileName(),
        ifmTextExt.getFileEncode(), true);
    // 1-based number of the row being built, appended to any IFInnerException message. After the
    // last row it is one past the row count, e.g. 3 for two rows if the EOF write fails.
    int rowNum = 1;

    try {
      StringBuffer pushRecordBuffer = null;
      String columnValue = null;
      // Anchored pattern for String.replaceAll, so only the delimiter after the last column is
      // removed: "a,b," becomes "a,b". The delimiter is quoted, so "|" or "." match literally.
      String delimiter = Pattern.quote(ifmTextExt.getDelimiterIndName()) + "$";
      boolean isNumber = false;
      boolean headerWrite = false;
      StringBuffer headerBuffer = new StringBuffer();
      while (rs.next()) {
        pushRecordBuffer = new StringBuffer();
        for (IFMTextMappingExt ifmTextMappingExt : ifmTextMappingExtList) {
          // Header cells are collected only during the first row's mapping pass, quoted and
          // delimited like data cells.
          if (CommonConst.TEXT_IND_CSV_HEADER.equals(ifmTextExt.getTextInd()) && !headerWrite) {
            headerBuffer.append(ifmTextExt.getQuoteIndName());
            headerBuffer.append(ifmTextMappingExt.getOutColumn());
            headerBuffer.append(ifmTextExt.getQuoteIndName());
            headerBuffer.append(ifmTextExt.getDelimiterIndName());
          }
          // columnPosition is only range-checked here. With 3 mappings a position of 4 is
          // rejected, while output order still comes from the list.
          if (ifmTextMappingExt.getColumnPosition() > ifmTextMappingExtList.size()) {
            StringBuffer err = new StringBuffer();
            err.append("テキストマッピングマスタ");
            err.append(",");
            err.append("カラム開始位置");
            throw new IFInnerException(MsgCommon.getErrorMessage0015(err.toString()));
          }
          columnValue = rs.getString(ifmTextMappingExt.getInColumn());
          // NULL columns become empty values and are then padded like any other value.
          if (columnValue == null) {
            columnValue = "";
          }
          columnValue = CommonUtil.replaceAll(columnValue, getLineSeparator(), getChangeLineSeparator());
          // 項目タイプ0,3,4,5,6,7は数値として編集
          if (CommonConst.TEXT_VALUE_IND_NUM_MINUSSIGN_DP.equals(ifmTextMappingExt.getTextValueInd())
              || CommonConst.TEXT_VALUE_IND_NUM_MINUSSIGN_NODP.equals(ifmTextMappingExt.getTextValueInd())
              || CommonConst.TEXT_VALUE_IND_NUM_SIGN_DP.equals(ifmTextMappingExt.getTextValueInd())
              || CommonConst.TEXT_VALUE_IND_NUM_SIGN_NODP.equals(ifmTextMappingExt.getTextValueInd())
              || CommonConst.TEXT_VALUE_IND_NUM_NOSIGN_DP.equals(ifmTextMappingExt.getTextValueInd())
              || CommonConst.TEXT_VALUE_IND_NUM_NOSIGN_NODP.equals(ifmTextMappingExt.getTextValueInd())) {
            isNumber = true;
          } else {
            isNumber = false;
          }
          // Numeric types go through sign and decimal-point handling; every other type is cut and
          // padded as plain text.
          if (isNumber) {
            columnValue = makeNumberValue(ifmTextMappingExt, ifmTextExt, columnValue);
          } else {
            columnValue = makeValue(ifmTextMappingExt, ifmTextExt, columnValue);
          }
          pushRecordBuffer.append(ifmTextExt.getQuoteIndName());
          pushRecordBuffer.append(columnValue);
          pushRecordBuffer.append(ifmTextExt.getQuoteIndName());
          pushRecordBuffer.append(ifmTextExt.getDelimiterIndName());
        }
        // Written after the first row's mapping loop, so the header lands directly above that row.
        if (CommonConst.TEXT_IND_CSV_HEADER.equals(ifmTextExt.getTextInd()) && !headerWrite) {
          textFile.write(headerBuffer.toString().replaceAll(delimiter, ""), ifmTextExt.getNewLineName());
          headerWrite = true;
        }
        textFile.write(pushRecordBuffer.toString().replaceAll(delimiter, ""), ifmTextExt.getNewLineName());
        rowNum++;
      }
      // EOF出力
      if (CommonConst.EOF_IND_SJIS_NEED.equals(ifmTextExt.getEofInd())) {
        // The EOF marker is written with an empty line terminator, so it forms the last bytes of
        // the file.
        textFile.write(ifmTextExt.getEofIndName(), "");
      }
    } catch (IFInnerException e) {
      // Adds the row number but keeps the cause; the finally block closes the file on both success
      // and failure.
      throw new IFInnerException(e.getMessage() + "行番号：" + rowNum, e);
    } finally {
      textFile.close();
    }

    return textFile;
  }

  /**
   * Builds sign + integer part + optional point + decimal part. Example with column size 5,
   * decimal size 2, a signed type with point, CSV output, no padding and value "-123.4": "-" is
   * taken off, the parts "123" and "4" already fit their widths of 3 and 2, and the result is
   * "-123.4". The sign sits outside the integer width.
   */
  protected String makeNumberValue(IFMTextMappingExt ifmTextMappingExt,
      IFMTextExt ifmTextExt, String columnValue) throws IFInnerException {
    int decimalPartSize = 0;
    int integerPartSize = 0;
    boolean hasDecimalPart = false;
    String decimalPartValue = "";
    String integerPartValue = "";
    String plusMinusSign = "+";
    String dpSign = "";

    // A decimal part exists only when both sizes are set and positive. Types without a point still
    // split the value but join the parts with no ".", so the point is implied.
    if (ifmTextMappingExt.getDecimalColumnSize() != null && ifmTextMappingExt.getDecimalColumnSize().intValue() > 0
        && ifmTextMappingExt.getColumnSize() != null && ifmTextMappingExt.getColumnSize().intValue() > 0) {
      hasDecimalPart = true;
      decimalPartSize = ifmTextMappingExt.getDecimalColumnSize();
      if (CommonConst.TEXT_VALUE_IND_NUM_MINUSSIGN_DP.equals(ifmTextMappingExt.getTextValueInd())
          || CommonConst.TEXT_VALUE_IND_NUM_SIGN_DP.equals(ifmTextMappingExt.getTextValueInd())
          || CommonConst.TEXT_VALUE_IND_NUM_NOSIGN_DP.equals(ifmTextMappingExt.getTextValueInd())) {
        dpSign = ".";
      }
    } else {
      hasDecimalPart = false;
      decimalPartSize = 0;
    }
    // The integer width is what remains of the column size; with no decimal part it is the whole
    // column size.
    integerPartSize = ifmTextMappingExt.getColumnSize() - decimalPartSize;
    // 符号判定
    if (columnValue.length() >= 1 && columnValue.substring(0, 1).matches("-|\\+")) {
      plusMinusSign = columnValue.substring(0, 1);
      columnValue = columnValue.substring(1);
    }
    // 項目タイプ0,3でプラス符号の場合
    if ((CommonConst.TEXT_VALUE_IND_NUM_MINUSSIGN_DP.equals(ifmTextMappingExt.getTextValueInd())
        || CommonConst.TEXT_VALUE_IND_NUM_MINUSSIGN_NODP.equals(ifmTextMappingExt.getTextValueInd()))
        && "+".equals(plusMinusSign)) {
      // Fixed-length files get a blank in place of '+', keeping the width of the sign position;
      // delimited files drop it.
      if (CommonConst.TEXT_IND_FIXED_LENGTH_FILE.equals(ifmTextExt.getTextInd())) {
        // プラス符号を空白に置換
        plusMinusSign = " ";
      } else {
        plusMinusSign = "";
      }
    }
    // 項目タイプ6,7は符号なし
    if (CommonConst.TEXT_VALUE_IND_NUM_NOSIGN_DP.equals(ifmTextMappingExt.getTextValueInd())
        || CommonConst.TEXT_VALUE_IND_NUM_NOSIGN_NODP.equals(ifmTextMappingExt.getTextValueInd())) {
      plusMinusSign = "";
    }
    if (hasDecimalPart) {
      int iPeriodIndex = columnValue.indexOf("."); // 小数点分割
      // 小数桁：0件
      if (iPeriodIndex == -1) {
        integerPartValue = columnValue;
        decimalPartValue = "";
      } else {
        integerPartValue = columnValue.substring(0, iPeriodIndex);
        decimalPartValue = columnValue.substring(iPeriodIndex + 1);
      }
      // 小数部：DECIMAL_COLUMN_SIZEのバイト数に切り詰め
      decimalPartValue = CommonUtil.leftB(decimalPartValue, decimalPartSize,
          ifmTextExt.getCharsetName());
      // 整数部：COLUMN_SIZE-DECIMAL_COLUMN_SIZE
      integerPartValue = CommonUtil.rightB(integerPartValue, integerPartSize,
          ifmTextExt.getCharsetName());
      // 片埋めする場合
      if (!CommonConst.PADDING_IND_NOTHING.equals(ifmTextMappingExt.getPaddingInd())) {
        String paddingChar = ifmTextMappingExt.getPaddingCharName();
        // A decimal padding-char indicator forces "0" for the fractional part, so "4" padded to 2
        // places becomes "40".
        if (CommonConst.PADDING_CHAR_IND_DECIMAL.equals(ifmTextMappingExt.getPaddingCharInd())) {
          paddingChar = "0";
        }
        // 小数部片埋め(右埋め)
        decimalPartValue = padding(decimalPartValue, CommonConst.PADDING_IND_RIGHT, decimalPartSize,
            paddingChar, ifmTextExt.getCharsetName());
        // 整数部片埋め
        integerPartValue = padding(integerPartValue, ifmTextMappingExt
            .getPaddingInd(), integerPartSize, ifmTextMappingExt
            .getPaddingCharName(), ifmTextExt.getCharsetName());
      }
      // 小数桁：0件
      if (iPeriodIndex == -1
          && (CommonConst.TEXT_IND_CSV.equals(ifmTextExt.getTextInd()) || CommonConst.TEXT_IND_CSV_HEADER.equals(ifmTextExt
              .getTextInd()))
          && CommonConst.PADDING_IND_NOTHING.equals(ifmTextMappingExt.getPaddingInd())) {
        columnValue = (new StringBuffer()).append(plusMinusSign).append(
            integerPartValue).toString();
      } else {
        columnValue = (new StringBuffer()).append(plusMinusSign).append(
            integerPartValue).append(dpSign).append(decimalPartValue)
            .toString();
      }
    } else {
      // Without a decimal part the whole value is fitted to the column size, and the sign is
      // prepended after padding.
      columnValue = CommonUtil.rightB(columnValue, integerPartSize, ifmTextExt
          .getCharsetName());
      // 片埋めする場合
      if (!CommonConst.PADDING_IND_NOTHING.equals(ifmTextMappingExt.getPaddingInd())) {
        // 整数部片埋め
        columnValue = (new StringBuffer()).append(plusMinusSign).append(
            padding(columnValue, ifmTextMappingExt.getPaddingInd(),
                integerPartSize, ifmTextMappingExt.getPaddingCharName(),
                ifmTextExt.getCharsetName())).toString();
      } else {
        columnValue = (new StringBuffer()).append(plusMinusSign).append(
            columnValue).toString();
      }
    }

    return columnValue;
  }

  /**
   * Text values are cut to the column size in bytes of the file's charset and then, if padding is
   * configured, padded back to that size.
   */
  protected String makeValue(IFMTextMappingExt ifmTextMappingExt,
      IFMTextExt ifmTextExt, String columnValue) throws IFInnerException {
    String value = null;
    value = CommonUtil.leftB(columnValue, ifmTextMappingExt.getColumnSize(),
        ifmTextExt.getCharsetName());
    // 片埋めする場合
    if (!CommonConst.PADDING_IND_NOTHING.equals(ifmTextMappingExt.getPaddingInd())) {
      value = (new StringBuffer()).append(padding(value, ifmTextMappingExt
          .getPaddingInd(), ifmTextMappingExt.getColumnSize(),
          ifmTextMappingExt.getPaddingCharName(), ifmTextExt.getCharsetName()))
          .toString();
    }

    return value;
  }

  /**
   * Pads by byte count in the given charset: as many whole padding characters as fit, then single
   * spaces for leftover bytes. Example with size 5, value "ab" of 2 bytes and a padding character
   * of 2 bytes: padCount = 3/2 + 2 = 3, modCount = 1/1 + 3 = 4, giving a space, one padding
   * character and "ab" for left padding, 5 bytes in all. A value already at or past the size comes
   * back as is, because the StringUtils pads never shorten.
   */
  protected String padding(String originalValue, String paddingInd, int size,
      String paddingChar, String charsetName) {
    int originalValueSize = 0;
    int paddingCharSize = 0;
    try {
      originalValueSize = originalValue.getBytes(charsetName).length;
      paddingCharSize = paddingChar.getBytes(charsetName).length;
      // The target length is in characters, not bytes: the existing characters plus the padding
      // characters that fit into the free bytes.
      int padCount = ((size - originalValueSize) / paddingCharSize)
          + originalValue.length();

      int modCount = ((size - originalValueSize) % paddingCharSize)
          / " ".getBytes(charsetName).length + padCount;

      String returnValue = originalValue;
      // 1:左埋め　2:右埋め
      if (CommonConst.PADDING_IND_LEFT.equals(paddingInd)) {
        returnValue = StringUtils.leftPad(returnValue, padCount, paddingChar);
        returnValue = StringUtils.leftPad(returnValue, modCount, " ");
      } else if (CommonConst.PADDING_IND_RIGHT.equals(paddingInd)) {
        returnValue = StringUtils.rightPad(returnValue, padCount, paddingChar);
        returnValue = StringUtils.rightPad(returnValue, modCount, " ");
      }

      return returnValue;
    } catch (UnsupportedEncodingException e) {
      // An unknown charset name is turned into an unchecked IFRuntimeException.
      throw new IFRuntimeException(MsgCommon.getErrorMessage0002("文字コードよりデータ取得"),
          e);
    }
  }

  /**
   * The result set is closed in finally, whether building the file or updating the history fails.
   */
  @Override
  protected void serviceLogic(IFTHistoryMng iftHistoryMng) throws IFInnerException {
    IFResultSet ifResultSet = null;
    try {
      // 業務情報の取得
      ifResultSet = getIFTWorkResultSet(iftHistoryMng);
      // マスタ設定取得
      IFMTextExt ifmTextExt = getIFMText(iftHistoryMng);
      // A file name carried on the history record overrides the master's name, and that same name
      // is passed to the history update.
      if (StringUtils.isNotBlank(iftHistoryMng.getFileName())) {
        ifmTextExt.setFileName(iftHistoryMng.getFileName());
      }
      List<IFMTextMappingExt> ifmTextMappingExtList = getIFTTextMappingList(iftHistoryMng);
      // 出力ファイル作成
      IFFile ifFile = makeOutFile(ifmTextMappingExtList, ifmTextExt,
          ifResultSet);
      // 作成したファイルで履歴管理情報を更新
      updateIFTHistoryMngByFile(iftHistoryMng.getIfSeq(), ifFile, ifmTextExt.getFileName());
    } finally {
      if (ifResultSet != null) {
        ifResultSet.close();
      }
    }

  }

  // サブクラスから makeOutFile を呼び出すためのアダプタ
  protected IFFile adapterMakeOutFile(List<IFMTextMappingExt> ifmTextMappingExtList,
      IFMTextExt ifmTextExt, IFResultSet rs) throws IFInnerException {
    return makeOutFile(ifmTextMappingExtList, ifmTextExt, rs);
  }

  protected String getLineSeparator() {
    return lineSeparator;
  }

  public void setLineSeparator(String lineSeparator) {
    this.lineSeparator = lineSeparator;
  }

  protected String getChangeLineSeparator() {
    return changeLineSeparator;
  }

  public void setChangeLineSeparator(String changeLineSeparator) {
    this.changeLineSeparator = changeLineSeparator;
  }

}
