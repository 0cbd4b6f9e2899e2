package interf.domain;

/**
 * InterLink Report Maping[IFMReportMapping]
 *
 */
public class IFMReportMapping {

	/** IFID */
	private String ifInd = "";
	
	/** 処理ID */
	private String processId = "";
	
	/** 帳票＃ */
	private int formSeq;
	
	/** ＩＮ項目 */
	private String inColumn = "";

	/** ＯＵＴ項目 */
	private String outColumn = "";
	
	/** カラム順 */
	private int columnPosition;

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
		// String fields default to "", so getters return empty rather than null until set. Setters
		// keep whatever is passed, including null.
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
	 * 帳票＃を取得します。<br>
	 *
	 * @return 帳票＃
	 */
	public int getFormSeq() {
		// formSeq has the same name and type as the field in IFMReportForm. It is a primitive int
		// that reads 0 when unset.
		return formSeq;
	}

	/**
	 * 帳票＃を設定します。<br>
	 *
	 * @param formSeq 帳票＃
	 */
	public void setFormSeq(int formSeq) {
		// No range check is made, and negative values are stored as is.
		this.formSeq = formSeq;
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

	/**
	 * カラム順を取得します。<br>
	 *
	 * @return カラム順
	 */
	public int getColumnPosition() {
		// columnPosition is a primitive int, so an unset position reads 0. Nothing here prevents
		// two mappings sharing a position.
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
	
}
