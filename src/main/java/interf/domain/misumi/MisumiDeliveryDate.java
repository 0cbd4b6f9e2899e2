/*
 * Turns one delivery-date answer record, given as a string array, into fields by reading columns
 * at the positions defined by ItemIndex, and compares the answered date and volume with an order
 * or a delivery confirmation detail. The constructor runs initialize, which fills every field
 * through getItem, so a missing column or a null element becomes a blank string. The delivery date
 * is rewritten from slash-separated year/month/day to eight digits, and the answer date is stamped
 * with the current day instead of being read from the record.
 */
package interf.domain.misumi;

import interf.common.util.Logger;
import interf.domain.DeliveryConfiremDetail;
import interf.domain.Order;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * ミスミ（FTP連携）の回答納期ファイル
 *
 */
public class MisumiDeliveryDate {

  /** ミスミの日付形式  */
  private static final String MISUMI_DATE_FORMAT = "yyyy/MM/dd";
  /** ProcureSuiteの日付形式 */
  private static final String PROCURESUITE_DATE_FORMAT = "yyyyMMdd";

  /** システム企業コード */
  private String  systemCompanyCode;
  /** 注文書番号 */
  private String  orderNo;
  /** 回答年月日 */
  private String  answerDate;
  /** 行番号 */
  private String  lineNo;
  /** 回答数量 */
  private String  deliveryVolume;
  /** 回答納期 */
  private String  deliveryDate;


  /**
   * Blocks construction without a record, so every instance has its fields filled by initialize.
   */
  @Deprecated
  private MisumiDeliveryDate(){}

  /**
   * 引数で指定された文字列配列でMisumiDeliveryDateを初期化します。
   * @param record
   */
  public MisumiDeliveryDate(String[] record) {
    initialize(record);
  }

  /**
   * システム企業コードを取得します。
   * @return システム企業コード
   */
  public String getSystemCompanyCode() {
    return systemCompanyCode;
  }

  /**
   * 注文書番号を取得します。
   * @return 注文書番号
   */
  public String getOrderNo() {
    return orderNo;
  }

  /**
   * 回答年月日を取得します。
   * @return 回答年月日
   */
  public String getAnswerDate() {
    return answerDate;
  }

  /**
   * 行番号を取得します。
   * @return 行番号
   */
  public String getLineNo() {
    return lineNo;
  }

  /**
   * 回答数量を取得します。
   * @return 回答数量
   */
  public String getDeliveryVolume() {
    return deliveryVolume;
  }

  /**
   * 回答納期を取得します。
   * @return 回答納期
   */
  public String getDeliveryDate() {
    return deliveryDate;
  }

  /**
   * 引数の発注データと回答納期、回答数量が一致するかをチェックします。<br /><br />
   *
   * <ul>
   * <li>発注データの「受領日付」、「受領数量」と「回答納期」、「回答数量」がそれぞれ等しい場合に真を返します。</li>
   * </ul>
   * @param order 発注データ
   * @return 一致した場合に真
   */
  public boolean isSameDateAndVol(Order order) {
    // Dates are compared as strings, so both sides must be in yyyyMMdd form. Volumes use
    // compareTo, so scale is ignored: "5" and "5.00" match. An unparseable answer volume counts as
    // 0 and matches only an order volume of zero.
    return order.getDeliveryDate().equals(this.getDeliveryDate())
      && order.getOrderVolume().compareTo(this.getDeliveryVolumeAsBigDecimal()) == 0;
  }

  /**
   * 引数の納品確定詳細と回答納期、回答数量が一致するかをチェックします。<br /><br />
   *
   * <ul>
   * <li>納品確定詳細の「受領日付」、「受領数量」と「回答納期」、「回答数量」がそれぞれ等しい場合に真を返します。</li>
   * </ul>
   * @param confiremDetail 納品確定詳細
   * @return 一致した場合に真
   */
  public boolean isSameDateAndVol(DeliveryConfiremDetail confiremDetail) {
    // Same rule as the Order overload: the date must match as a string, and the volume must match
    // numerically with scale ignored.
    return confiremDetail.getDeliveryDate().equals(this.getDeliveryDate())
      && confiremDetail.getDeliveryVolume().compareTo(this.getDeliveryVolumeAsBigDecimal()) == 0;
  }

  /**
   * 回答数量をBigDecimalに変換して取得します。<br />
   * 回答数量を変換できない場合は0を返します。<br />
   *
   * @return 回答数量
   */
  private BigDecimal getDeliveryVolumeAsBigDecimal() {
    try {
      // Throws NumberFormatException for a blank string, which getItem returns for a missing
      // column, and for text such as "1,000" with a separator.
      return new BigDecimal(getDeliveryVolume());
    } catch (NumberFormatException e) {
      Logger.error(e.getMessage(), e);
      // エラーの場合、0を返す
      return BigDecimal.ZERO;
    }
  }

  /**
   * 引数で指定された文字列配列でミスミ回答納期データのフィールドを初期化します。
   * @param record ミスミ回答納期配列データ
   */
  private void initialize(String[] record) {
    systemCompanyCode = getItem(record, ItemIndex.SYSTEM_COMPANY_CODE);
    orderNo           = getItem(record, ItemIndex.ORDER_NO);
    // Comes from the clock at parse time in the default time zone, not from the record.
    answerDate        = today();
    // The line number is taken from the DELIVERY_TIMES column, which is ordinal 7.
    lineNo            = getItem(record, ItemIndex.DELIVERY_TIMES);
    deliveryVolume    = getItem(record, ItemIndex.DELIVERY_VOL);
    // A value written year/month/day becomes the eight digits yearmonthday. A blank or unparseable
    // value becomes an empty string.
    deliveryDate      = convertDateString(getItem(record, ItemIndex.DELIVERY_DATE));
  }

  /**
   * 当日をProcureSuiteのDB内表現形式で取得します。<br />
   *
   * @return 当日をProcureSuiteのDB内表現形式にしたもの
   */
  private String today() {
    return formatDateString(new Date());
  }

  /**
   * 引数で渡された日付をProcureSuiteのDB内表現形式にフォーマットした文字列を取得します。
   * @param date 日付
   * @return ProcureSuiteのDB内表現形式の日付
   */
  private String formatDateString(Date date) {
    // A new formatter is built on each call because SimpleDateFormat is not thread-safe and so is
    // not shared.
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(PROCURESUITE_DATE_FORMAT);
    return simpleDateFormat.format(date);
  }

  /**
   * 引数の日付表現をミスミの形式から当システムで使用する形式に変換して返します。
   * @param original 変換前文字列
   * @return 変換後文字列
   */
  private String convertDateString(String original) {
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(MISUMI_DATE_FORMAT);
    try {
      // The default formatter is lenient and parse(String) reads only a leading match.
      // Out-of-range fields roll over, for example month 13 moves into the next year, and trailing
      // text is ignored.
      Date date = simpleDateFormat.parse(original);
      return formatDateString(date);
    } catch (ParseException e) {
      // After this, the date can match only an empty date in isSameDateAndVol.
      return "";
    }
  }

  /**
   * 引数のミスミ回答納期配列から指定Itemの要素を取得します。<br /><br />
   *
   * <ul>
   * <li>recordがnullの場合、recordに存在しない要素を指定した場合、<br />
   *     要素がnullの場合はブランクを返します。</li>
   * </ul>
   *
   * @param record ミスミ回答納期配列
   * @param index 取得したい情報の項目の位置を示す列挙子
   * @return recordからindexで指定された要素
   */
  private String getItem(String[] record, ItemIndex index) {
    if (record == null) {
      return "";
    }

    // The enum ordinal is the column index. For example, a record of 10 items has no
    // DELIVERY_DATE, whose ordinal is 12, so a blank is returned instead of an index error.
    if (record.length <= index.ordinal()) {
      return "";
    }

    String value = record[index.ordinal()];
    if (value == null) {
      return "";
    }
    return value;
  }

  /**
   * 引数のミスミ回答納期配列から取得したい情報の項目を示す列挙子
   *
   */
  private static enum ItemIndex {
    /**
     * The declaration order fixes the column positions 0 to 12. Constants that are never read
     * still reserve their positions, so reordering or inserting constants shifts which column each
     * field reads.
     */
    SYSTEM_COMPANY_CODE, COMPANY_CODE, SECTION_PLACE_CODE, SECTION_CODE,
      USER_ID, COMPANY_NAME, ORDER_NO, DELIVERY_TIMES,
      UNIT_PRICE, DELIVERY_VOL, TOTAL_AMOUNT, SHIPPING_DATE,
      DELIVERY_DATE
  }
}
