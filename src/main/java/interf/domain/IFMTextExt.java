package interf.domain;

import interf.common.util.CommonUtil;

/**
 * Adds name fields alongside the inherited indicator fields. The two sets are not synchronized, so
 * each must be set on its own.
 */
public class IFMTextExt extends IFMText {
	
	/** 文字コード */
	private String charsetName = "";

	/** 文字コード(実際ファイルエンコード用) */
	private String fileEncode = "";
	
	/** 改行区分 */
	private String newLineName = "";
	
	/** クォテーション */
	private String quoteIndName = "";

	/** デリミタ */
	private String delimiterIndName = "";
	
	/** 終了判別文字 */
	private String eofIndName = "";
	
	/**
	 * 文字コードを取得します。<br>
	 *
	 * @return 文字コード
	 */
	public String getCharsetName() {
		return charsetName;
	}

	/**
	 * 文字コードを設定します。<br>
	 *
	 * @param charsetName 文字コード
	 */
	public void setCharsetName(String charsetName) {
		// charsetName and fileEncode are stored as given, unlike the newline, quote, delimiter and
		// end setters, which pass through CommonUtil.decode.
		this.charsetName = charsetName;
	}

	/**
	 * 文字コード(実際ファイルエンコード用)を取得します。<br>
	 *
	 * @return 文字コード(実際ファイルエンコード用)
	 */
	public String getFileEncode() {
		return fileEncode;
	}

	/**
	 * 文字コード(実際ファイルエンコード用)を設定します。<br>
	 *
	 * @param fileEncode 文字コード(実際ファイルエンコード用)
	 */
	public void setFileEncode(String fileEncode) {
		this.fileEncode = fileEncode;
	}

	/**
	 * 改行区分を取得します。<br>
	 *
	 * @return 改行区分
	 */
	public String getNewLineName() {
		return newLineName;
	}

	/**
	 * 改行区分を設定します。<br>
	 *
	 * @param newLineName 改行区分
	 */
	public void setNewLineName(String newLineName) {
		// The field holds the result of CommonUtil.decode, so the getter returns the decoded form,
		// not the argument passed in.
		this.newLineName = CommonUtil.decode(newLineName);
	}
	
	/**
	 * クォテーションを取得します。<br>
	 *
	 * @return クォテーション
	 */
	public String getQuoteIndName() {
		return quoteIndName;
	}

	/**
	 * クォテーションを設定します。<br>
	 *
	 * @param quoteIndName クォテーション
	 */
	public void setQuoteIndName(String quoteIndName) {
		// As with the newline name, the stored value is the CommonUtil.decode result rather than
		// the raw argument.
		this.quoteIndName = CommonUtil.decode(quoteIndName);
	}

	/**
	 * デリミタを取得します。<br>
	 *
	 * @return デリミタ
	 */
	public String getDelimiterIndName() {
		return delimiterIndName;
	}

	/**
	 * デリミタを設定します。<br>
	 *
	 * @param delimiterIndName デリミタ
	 */
	public void setDelimiterIndName(String delimiterIndName) {
		this.delimiterIndName = CommonUtil.decode(delimiterIndName);
	}
	
	/**
	 * 終了判別文字を取得します。<br>
	 *
	 * @return 終了判別文字
	 */
	public String getEofIndName() {
		return eofIndName;
	}

	/**
	 * 終了判別文字を設定します。<br>
	 *
	 * @param eofIndName 終了判別文字
	 */
	public void setEofIndName(String eofIndName) {
		this.eofIndName = CommonUtil.decode(eofIndName);
	}
	
}
