package interf.domain;

/**
 * InterLink Text[IFMText]
 *
 */
public class IFMText {

	/** IFID */
	private String ifInd = "";
	
	/** 処理ID */
	private String processId = "";
	
	/** システム区分 */
	private String systemInd = "";

	/** 削除処理ID */
	private String delProcessId = "";
	
	/** 移動処理ID */
	private String movProcessId = "";
	
	/** ファイル名 */
	private String fileName = "";
	
	/** テキスト種別 */
	private String textInd = "";

	/** ファイルパス */
	private String filePath = "";

	/** ファイルパス(作業用) */
	private String fileWorkPath = "";
	
	/** デリミタ */
	private String delimiterInd = "";

	/** クォテーション */
	private String quoteInd = "";
	
	/** 改行区分 */
	private String newLineInd = "";
	
	/** 文字コード */
	private String charsetInd = "";
	
	/** 終了判別文字 */
	private String eofInd = "";
	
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
		// All String fields default to "", so an unset path, name or indicator reads as empty
		// rather than null. Setters keep null if given it.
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
	 * システム区分を取得します。<br>
	 *
	 * @return システム区分
	 */
	public String getSystemInd() {
		return systemInd;
	}

	/**
	 * システム区分を設定します。<br>
	 *
	 * @param systemInd システム区分
	 */
	public void setSystemInd(String systemInd) {
		this.systemInd = systemInd;
	}

	/**
	 * 削除処理IDを取得します。<br>
	 *
	 * @return 削除処理ID
	 */
	public String getDelProcessId() {
		return delProcessId;
	}

	/**
	 * 削除処理IDを設定します。<br>
	 *
	 * @param delProcessId 削除処理ID
	 */
	public void setDelProcessId(String delProcessId) {
		// The delete and move process IDs are stored as given, and nothing here checks that they
		// refer to an existing process.
		this.delProcessId = delProcessId;
	}

	/**
	 * 移動処理IDを取得します。<br>
	 *
	 * @return 移動処理ID
	 */
	public String getMovProcessId() {
		return movProcessId;
	}

	/**
	 * 移動処理IDを設定します。<br>
	 *
	 * @param movProcessId 移動処理ID
	 */
	public void setMovProcessId(String movProcessId) {
		this.movProcessId = movProcessId;
	}

	/**
	 * ファイル名を取得します。<br>
	 *
	 * @return ファイル名
	 */
	public String getFileName() {
		return fileName;
	}

	/**
	 * ファイル名を設定します。<br>
	 *
	 * @param fileName ファイル名
	 */
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	
	/**
	 * テキスト種別を取得します。<br>
	 *
	 * @return テキスト種別
	 */
	public String getTextInd() {
		return textInd;
	}

	/**
	 * テキスト種別を設定します。<br>
	 *
	 * @param textInd テキスト種別
	 */
	public void setTextInd(String textInd) {
		this.textInd = textInd;
	}

	/**
	 * ファイルパスを取得します。<br>
	 *
	 * @return ファイルパス
	 */
	public String getFilePath() {
		// filePath, fileWorkPath and fileName are independent fields. Nothing here joins them or
		// adds separators, so that is left to the caller.
		return filePath;
	}

	/**
	 * ファイルパスを設定します。<br>
	 *
	 * @param filePath ファイルパス
	 */
	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}
	
	/**
	 * ファイルパス(作業用)を取得します。<br>
	 *
	 * @return ファイルパス(作業用)
	 */
	public String getFileWorkPath() {
		return fileWorkPath;
	}

	/**
	 * ファイルパス(作業用)を設定します。<br>
	 *
	 * @param fileWorkPath ファイルパス(作業用)
	 */
	public void setFileWorkPath(String fileWorkPath) {
		this.fileWorkPath = fileWorkPath;
	}

	/**
	 * デリミタを取得します。<br>
	 *
	 * @return デリミタ
	 */
	public String getDelimiterInd() {
		// The delimiter, quote, newline and end indicators hold codes. IFMTextExt keeps decoded
		// counterparts in separate fields, and setting one does not update the other.
		return delimiterInd;
	}

	/**
	 * デリミタを設定します。<br>
	 *
	 * @param delimiterInd デリミタ
	 */
	public void setDelimiterInd(String delimiterInd) {
		this.delimiterInd = delimiterInd;
	}
	
	/**
	 * クォテーションを取得します。<br>
	 *
	 * @return クォテーション
	 */
	public String getQuoteInd() {
		return quoteInd;
	}

	/**
	 * クォテーションを設定します。<br>
	 *
	 * @param quoteInd クォテーション
	 */
	public void setQuoteInd(String quoteInd) {
		this.quoteInd = quoteInd;
	}
	
	/**
	 * 改行区分を取得します。<br>
	 *
	 * @return 改行区分
	 */
	public String getNewLineInd() {
		return newLineInd;
	}

	/**
	 * 改行区分を設定します。<br>
	 *
	 * @param newLineInd 改行区分
	 */
	public void setNewLineInd(String newLineInd) {
		this.newLineInd = newLineInd;
	}
	
	/**
	 * 文字コードを取得します。<br>
	 *
	 * @return 文字コード
	 */
	public String getCharsetInd() {
		// charsetInd is an indicator code. IFMTextExt holds charsetName and fileEncode separately,
		// and this field is not kept in step with them.
		return charsetInd;
	}

	/**
	 * 文字コードを設定します。<br>
	 *
	 * @param charsetInd 文字コード
	 */
	public void setCharsetInd(String charsetInd) {
		this.charsetInd = charsetInd;
	}
	
	/**
	 * 終了判別文字を取得します。<br>
	 *
	 * @return 終了判別文字
	 */
	public String getEofInd() {
		return eofInd;
	}

	/**
	 * 終了判別文字を設定します。<br>
	 *
	 * @param eofInd 終了判別文字
	 */
	public void setEofInd(String eofInd) {
		this.eofInd = eofInd;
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
