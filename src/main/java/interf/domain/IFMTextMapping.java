package interf.domain;

/**
 * InterLink Text Maping[IFMTextMapping]
 *
 */
public class IFMTextMapping {

	/** IFID */
	private String ifInd = "";
	
	/** 処理ID */
	private String processId = "";
	
	/** ＩＮ項目 */
	private String inColumn = "";

	/** ＯＵＴ項目 */
	private String outColumn = "";
	
	/** カラム順 */
	private int columnPosition;

	/** 桁数 */
	private Integer columnSize;

	/** 小数桁数 */
	private Integer decimalColumnSize;
	
	/** テキスト値区分 */
	private String textValueInd;

	/** 埋区分 */
	private String paddingInd = "";

	/** 埋文字区分 */
	private String paddingCharInd = "";
	
	/** 最終更新USERID */
	private String lastUpdUserId = "";
	
	/** 最終更新日時 */
	private String lastUpdDate = "";
	
	/** 登録日 */
	private String regDate = "";
	
	/** 登録USERID */
	private String regUserId = "";

	/**
	 * IFIDを取得します。<br>
	 *
	 * @return IFID
	 */
	public String getIfInd() {
		// Most String fields default to "", so getters return empty rather than null until set.
		// Setters keep whatever is passed, including null.
		return ifInd;
	}

	/**
	 * IFIDを設定します。<br>
	 *
	 * @param ifInd IFID
	 */
	public void setIfInd(String ifInd) {
		this.ifInd = ifInd;
	}

	/**
	 * 処理IDを取得します。<br>
	 *
	 * @return 処理ID
	 */
	public String getProcessId() {
		return processId;
	}

	/**
	 * 処理IDを設定します。<br>
	 *
	 * @param processId 処理ID
	 */
	public void setProcessId(String processId) {
		this.processId = processId;
	}

	/**
	 * ＩＮ項目を取得します。<br>
	 *
	 * @return ＩＮ項目
	 */
	public String getInColumn() {
		return inColumn;
	}

	/**
	 * ＩＮ項目を設定します。<br>
	 *
	 * @param inColumn ＩＮ項目
	 */
	public void setInColumn(String inColumn) {
		this.inColumn = inColumn;
	}

	/**
	 * ＯＵＴ項目を取得します。<br>
	 *
	 * @return ＯＵＴ項目
	 */
	public String getOutColumn() {
		return outColumn;
	}

	/**
	 * ＯＵＴ項目を設定します。<br>
	 *
	 * @param outColumn ＯＵＴ項目
	 */
	public void setOutColumn(String outColumn) {
		this.outColumn = outColumn;
	}

	/**
	 * カラム順を取得します。<br>
	 *
	 * @return カラム順
	 */
	public int getColumnPosition() {
		// columnPosition is a primitive int, so it reads 0 when unset.
		return columnPosition;
	}

	/**
	 * カラム順を設定します。<br>
	 *
	 * @param columnPosition カラム順
	 */
	public void setColumnPosition(int columnPosition) {
		this.columnPosition = columnPosition;
	}

	/**
	 * 桁数を取得します。<br>
	 *
	 * @return 桁数
	 */
	public Integer getColumnSize() {
		// columnSize is an Integer that is null when unset, so unboxing it to int without a null
		// check throws NullPointerException.
		return columnSize;
	}

	/**
	 * 桁数を設定します。<br>
	 *
	 * @param columnSize 桁数
	 */
	public void setColumnSize(Integer columnSize) {
		this.columnSize = columnSize;
	}

	/**
	 * 小数桁数を取得します。<br>
	 *
	 * @return 小数桁数
	 */
	public Integer getDecimalColumnSize() {
		// decimalColumnSize is also a nullable Integer. Nothing here checks it against columnSize
		// or for negative values.
		return decimalColumnSize;
	}

	/**
	 * 小数桁数を設定します。<br>
	 *
	 * @param decimalColumnSize 小数桁数
	 */
	public void setDecimalColumnSize(Integer decimalColumnSize) {
		this.decimalColumnSize = decimalColumnSize;
	}	
	
	/**
	 * テキスト値区分を取得します。<br>
	 *
	 * @return テキスト値区分
	 */
	public String getTextValueInd() {
		// textValueInd has no initializer, so it starts as null, unlike the other String fields,
		// which start as "".
		return textValueInd;
	}

	/**
	 * テキスト値区分を設定します。<br>
	 *
	 * @param textValueInd テキスト値区分
	 */
	public void setTextValueInd(String textValueInd) {
		this.textValueInd = textValueInd;
	}

	/**
	 * 埋区分を取得します。<br>
	 *
	 * @return 埋区分
	 */
	public String getPaddingInd() {
		return paddingInd;
	}

	/**
	 * 埋区分を設定します。<br>
	 *
	 * @param paddingInd 埋区分
	 */
	public void setPaddingInd(String paddingInd) {
		// The padding indicators are stored as given. Their allowed values are not checked in this
		// class.
		this.paddingInd = paddingInd;
	}

	/**
	 * 埋文字区分を取得します。<br>
	 *
	 * @return 埋文字区分
	 */
	public String getPaddingCharInd() {
		return paddingCharInd;
	}

	/**
	 * 埋文字区分を設定します。<br>
	 *
	 * @param paddingCharInd 埋文字区分
	 */
	public void setPaddingCharInd(String paddingCharInd) {
		this.paddingCharInd = paddingCharInd;
	}	
	
	/**
	 * 最終更新USERIDを取得します。<br>
	 *
	 * @return 最終更新USERID
	 */
	public String getLastUpdUserId() {
		return lastUpdUserId;
	}

	/**
	 * 最終更新USERIDを設定します。<br>
	 *
	 * @param lastUpdUserId 最終更新USERID
	 */
	public void setLastUpdUserId(String lastUpdUserId) {
		this.lastUpdUserId = lastUpdUserId;
	}

	/**
	 * 最終更新日時を取得します。<br>
	 *
	 * @return 最終更新日時
	 */
	public String getLastUpdDate() {
		return lastUpdDate;
	}

	/**
	 * 最終更新日時を設定します。<br>
	 *
	 * @param lastUpdDate 最終更新日時
	 */
	public void setLastUpdDate(String lastUpdDate) {
		this.lastUpdDate = lastUpdDate;
	}

	/**
	 * 登録日を取得します。<br>
	 *
	 * @return 登録日
	 */
	public String getRegDate() {
		return regDate;
	}

	/**
	 * 登録日を設定します。<br>
	 *
	 * @param regDate 登録日
	 */
	public void setRegDate(String regDate) {
		this.regDate = regDate;
	}

	/**
	 * 登録USERIDを取得します。<br>
	 *
	 * @return 登録USERID
	 */
	public String getRegUserId() {
		return regUserId;
	}

	/**
	 * 登録USERIDを設定します。<br>
	 *
	 * @param regUserId 登録USERID
	 */
	public void setRegUserId(String regUserId) {
		this.regUserId = regUserId;
	}
	
}
