package interf.domain;

/**
 * InterLink Stored Parameter[IFMStoredParam]
 *
 */
public class IFMStoredParam {

	/** IFID */
	private String ifInd = "";
	
	/** 処理ID */
	private String processId = "";
	
	/** パラメータ順番 */
	private int paramSeq;
	
	/** パラメータ名 */
	private String storedParamName = "";

	/** パラメータ型 */
	private String storedParamType = "";

	/** パラメータ配列区分 */
	private String storedParamArrayInd = "";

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
		// String fields start as "", so getters return empty rather than null on a new instance.
		// Setters store arguments unchanged, including null.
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
	 * パラメータ順番を取得します。<br>
	 *
	 * @return パラメータ順番
	 */
	public int getParamSeq() {
		// paramSeq is a primitive int that reads 0 when unset. Nothing here checks that sequence
		// numbers are unique or without gaps.
		return paramSeq;
	}

	/**
	 * パラメータ順番を設定します。<br>
	 *
	 * @param paramSeq パラメータ順番
	 */
	public void setParamSeq(int paramSeq) {
		this.paramSeq = paramSeq;
	}

	/**
	 * パラメータ名を取得します。<br>
	 *
	 * @return パラメータ名
	 */
	public String getStoredParamName() {
		return storedParamName;
	}

	/**
	 * パラメータ名を設定します。<br>
	 *
	 * @param storedParamName パラメータ名
	 */
	public void setStoredParamName(String storedParamName) {
		this.storedParamName = storedParamName;
	}

	/**
	 * パラメータ型を取得します。<br>
	 *
	 * @return パラメータ型
	 */
	public String getStoredParamType() {
		// The type is held as a String name rather than a numeric type code, and it is not
		// validated in this class.
		return storedParamType;
	}

	/**
	 * パラメータ型を設定します。<br>
	 *
	 * @param storedParamType パラメータ型
	 */
	public void setStoredParamType(String storedParamType) {
		this.storedParamType = storedParamType;
	}

	/**
	 * パラメータ配列区分を取得します。<br>
	 *
	 * @return パラメータ配列区分
	 */
	public String getStoredParamArrayInd() {
		// The array indicator is a String whose meaning is not defined in this class. Any text is
		// accepted.
		return storedParamArrayInd;
	}

	/**
	 * パラメータ配列区分を設定します。<br>
	 *
	 * @param storedParamArrayInd パラメータ配列区分
	 */
	public void setStoredParamArrayInd(String storedParamArrayInd) {
		this.storedParamArrayInd = storedParamArrayInd;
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
