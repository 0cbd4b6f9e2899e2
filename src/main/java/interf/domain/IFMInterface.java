package interf.domain;

/**
 * InterLink Interface Master[IFMINTERFACE]
 *
 */
public class IFMInterface {

	/** IFID */
	private String ifInd = "";
	
	/** 処理ID */
	private String processId = "";
	
	/** 処理名 */
	private String processName = "";

	/** オンバッチ区分 */
	private String onBatchInd = "";
	
	/** 実行ストアド名　*/
	private String execStoredName = "";
	
	/** 結果反映ストアド名 */
	private String respStoredName = "";
	
	/** リクエスト送信先 */
	private String reqToNode = "";
	
	/** 応答使用 */
	private String respInd = "";
	
	/** 終了フラグ */
	private String termFlg = "";
	
	/** 最終更新日時 */
	private String lastUpdDate = "";
	
	/** 最終更新USERID */
	private String lastUpdUserId = "";
	
	/** 登録日 */
	private String regDate = "";
	
	/** 登録USERID */
	private String regUserId = "";

	/** 実行前ストアド名 */
	private String beforeExecStoredName = "";
	
	/** 実行後ストアド名 */
	private String afterExecStoredName = "";

	/** 結果反映前ストアド名 */
	private String beforeRespStoredName = "";
	
	/** 結果反映後ストアド名 */
	private String afterRespStoredName = "";
	
	/**
	 * IFIDを取得します。<br>
	 *
	 * @return IFID
	 */
	public String getIfInd() {
		// All fields default to "", so an unset stored procedure name reads as empty rather than
		// null. Code testing for absence should check for empty as well as null.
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
		// Setters store values unchanged, with no trimming, length or format check.
		this.processId = processId;
	}

	/**
	 * 処理名を取得します。<br>
	 *
	 * @return 処理名
	 */
	public String getProcessName() {
		return processName;
	}

	/**
	 * 処理名を設定します。<br>
	 *
	 * @param processName 処理名
	 */
	public void setProcessName(String processName) {
		this.processName = processName;
	}

	/**
	 * オンバッチ区分を取得します。<br>
	 *
	 * @return オンバッチ区分
	 */
	public String getOnBatchInd() {
		return onBatchInd;
	}
	
	/**
	 * オンバッチ区分を設定します。<br>
	 *
	 * @param onBatchInd オンバッチ区分
	 */
	public void setOnBatchInd(String onBatchInd) {
		this.onBatchInd = onBatchInd;
	}
	
	/**
	 * 実行ストアド名を取得します。<br>
	 *
	 * @return 実行ストアド名
	 */
	public String getExecStoredName() {
		// The exec, before-exec and after-exec names are independent fields. Nothing here requires
		// one to be set when another is.
		return execStoredName;
	}
	
	/**
	 * 実行ストアド名を設定します。<br>
	 *
	 * @param execStoredName 実行ストアド名
	 */
	public void setExecStoredName(String execStoredName) {
		this.execStoredName = execStoredName;
	}
	
	/**
	 * 結果反映ストアド名を取得します。<br>
	 *
	 * @return 結果反映ストアド名
	 */
	public String getRespStoredName() {
		// Likewise, the result stored procedure name and its before and after names are separate
		// fields. This class keeps no rule tying them together.
		return respStoredName;
	}
	
	/**
	 * 結果反映ストアド名を設定します。<br>
	 *
	 * @param respStoredName 結果反映ストアド名
	 */
	public void setRespStoredName(String respStoredName) {
		this.respStoredName = respStoredName;
	}
	
	/**
	 * リクエスト送信先を取得します。<br>
	 *
	 * @return リクエスト送信先
	 */
	public String getReqToNode() {
		return reqToNode;
	}
	
	/**
	 * リクエスト送信先を設定します。<br>
	 *
	 * @param reqToNode リクエスト送信先
	 */
	public void setReqToNode(String reqToNode) {
		// The destination is kept as plain text; it is not parsed or checked here.
		this.reqToNode = reqToNode;
	}
	
	/**
	 * 応答使用を取得します。<br>
	 *
	 * @return 応答使用
	 */
	public String getRespInd() {
		return respInd;
	}
	
	/**
	 * 応答使用を設定します。<br>
	 *
	 * @param respInd 応答使用
	 */
	public void setRespInd(String respInd) {
		this.respInd = respInd;
	}
	
	/**
	 * 終了フラグを取得します。<br>
	 *
	 * @return 終了フラグ
	 */
	public String getTermFlg() {
		// termFlg, respInd and onBatchInd are Strings whose allowed values are not checked in this
		// class, so any text is accepted.
		return termFlg;
	}
	
	/**
	 * 終了フラグを設定します。<br>
	 *
	 * @param termFlg 終了フラグ
	 */
	public void setTermFlg(String termFlg) {
		this.termFlg = termFlg;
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

	/**
	 * 実行前ストアド名を取得します。<br>
	 *
	 * @return 実行前ストアド名
	 */
	public String getBeforeExecStoredName() {
		return beforeExecStoredName;
	}

	/**
	 * 実行前ストアド名を設定します。<br>
	 *
	 * @param beforeExecStoredName 実行前ストアド名
	 */
	public void setBeforeExecStoredName(String beforeExecStoredName) {
		this.beforeExecStoredName = beforeExecStoredName;
	}

	/**
	 * 実行後ストアド名を取得します。<br>
	 *
	 * @return 実行後ストアド名
	 */
	public String getAfterExecStoredName() {
		return afterExecStoredName;
	}

	/**
	 * 実行後ストアド名を設定します。<br>
	 *
	 * @param afterExecStoredName 実行後ストアド名
	 */
	public void setAfterExecStoredName(String afterExecStoredName) {
		this.afterExecStoredName = afterExecStoredName;
	}

	/**
	 * 結果反映前ストアド名を取得します。<br>
	 *
	 * @return 結果反映前ストアド名
	 */
	public String getBeforeRespStoredName() {
		return beforeRespStoredName;
	}

	/**
	 * 結果反映前ストアド名を設定します。<br>
	 *
	 * @param beforeRespStoredName 結果反映前ストアド名
	 */
	public void setBeforeRespStoredName(String beforeRespStoredName) {
		this.beforeRespStoredName = beforeRespStoredName;
	}

	/**
	 * 結果反映後ストアド名を取得します。<br>
	 *
	 * @return 結果反映後ストアド名
	 */
	public String getAfterRespStoredName() {
		return afterRespStoredName;
	}

	/**
	 * 結果反映後ストアド名を設定します。<br>
	 *
	 * @param afterRespStoredName 結果反映後ストアド名
	 */
	public void setAfterRespStoredName(String afterRespStoredName) {
		this.afterRespStoredName = afterRespStoredName;
	}
}
