package interf.domain;

/**
 * InterLink Mail Maping[IFMMailMapping]
 *
 */
public class IFMMailMapping {

	/** IFID */
	private String ifInd = "";
	
	/** 処理ID */
	private String processId = "";
	
	/** ＩＮ項目 */
	private String inColumn = "";

	/** ＯＵＴ項目 */
	private String outColumn = "";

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
		// Fields default to "", so getters return empty rather than null until set. A setter that
		// receives null stores null.
		return ifInd;
	}

	/**
	 * IFIDを設定します。<br>
	 *
	 * @param ifInd IFID
	 */
	public void setIfInd(String ifInd) {
		// Values are stored as given, with no trimming or validation.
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
		// Unlike the fax, report and text mappings, this bean has no column position field, so it
		// carries no order for mail mappings.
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
	
}
