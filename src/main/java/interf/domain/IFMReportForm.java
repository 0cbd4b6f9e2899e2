package interf.domain;

/**
 * InterLink Report Form[IFMReportForm]
 *
 */
public class IFMReportForm {

	/** IFID */
	private String ifInd = "";
	
	/** 処理ID */
	private String processId = "";
	
	/** 帳票＃ */
	private int formSeq;
	
	/** 帳票名 */
	private String formName = "";
	
	/** サブディレクトリ名 */
	private String subDirectoryColumn = "";
	
	/** 最終更新日時 */
	private String lastUpdDate = "";
	
	/** 最終更新USERID */
	private String lastUpdUserId = "";
	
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
		// String fields default to "", so an unset value reads as empty rather than null. Setters
		// store arguments unchanged, including null.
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
		// formSeq is a primitive int, so it reads 0 when unset, and that cannot be told apart from
		// an explicit 0.
		return formSeq;
	}

	/**
	 * 帳票＃を設定します。<br>
	 *
	 * @param formSeq 帳票＃
	 */
	public void setFormSeq(int formSeq) {
		// No range or uniqueness check is made on the sequence number.
		this.formSeq = formSeq;
	}

	/**
	 * 帳票名を取得します。<br>
	 *
	 * @return 帳票名
	 */
	public String getFormName() {
		return formName;
	}

	/**
	 * 帳票名を設定します。<br>
	 *
	 * @param formName 帳票名
	 */
	public void setFormName(String formName) {
		this.formName = formName;
	}

	/**
	 * サブディレクトリ名を取得します。<br>
	 *
	 * @return サブディレクトリ名
	 */
	public String getSubDirectoryColumn() {
		// The value is stored and returned as given. No path separator or existence check is made
		// here.
		return subDirectoryColumn;
	}

	/**
	 * サブディレクトリ名を設定します。<br>
	 *
	 * @param subDirectoryColumn サブディレクトリ名
	 */
	public void setSubDirectoryColumn(String subDirectoryColumn) {
		this.subDirectoryColumn = subDirectoryColumn;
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
