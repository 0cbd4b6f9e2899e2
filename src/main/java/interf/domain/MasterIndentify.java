package interf.domain;

/**
 * マスタ区分キー情報。<br>
 *
 * マスタ区分キー情報のIFIDと処理IDを保持するBean<br>
 * toStringにてログ用の文字列取得に利用される<br>
 *
 */
public class MasterIndentify {
	/** マスタ区分ログ出力文字列 */
	private static final String IFIND_OUTPUT = "ifInd=";

	/** 処理IDログ出力文字列 */
	private static final String PROCESSID_OUTPUT = "processId=";

	/** マスタ区分 */
	private String ifInd = "";

	/** 処理ID */
	private String processId = "";

	/**
	 * マスタ区分を取得します。<br/>
	 *
	 * @return マスタ区分
	 */
	public String getIfInd( ) {
		return ifInd;
	}

	/**
	 * マスタ区分を設定します。<br/>
	 *
	 * @param ifInd マスタ区分
	 */
	public void setIfInd( String ifInd ) {
		this.ifInd = ifInd;
	}

	/**
	 * 処理IDを取得します。<br/>
	 *
	 * @return 処理ID
	 */
	public String getProcessId( ) {
		return processId;
	}

	/**
	 * 処理IDを設定します。<br/>
	 *
	 * @param processId 処理ID
	 */
	public void setProcessId( String processId ) {
		this.processId = processId;
	}

	/**
	 * {@inheritDoc}
	 * <p>
	 * このクラスのtoStringメソッドはマスタ区分キー情報の文字列化を行う。
	 * 表示形式は以下の順で表示される。
	 *   "ifInd=" + IFID
	 *   "," +
	 *   "processId=" + 処理ID
	 * </p>
	 */
	@Override
	public String toString( ) {
		StringBuffer sb = new StringBuffer();

		// For ifInd "A1" and processId "P01", the result is "ifInd=A1,processId=P01". A null field
		// is appended as the text "null".
		sb.append( IFIND_OUTPUT ).append( ifInd );
		sb.append( "," );
		// The comma separator and labels are fixed, so anything that parses this log text depends
		// on this exact layout.
		sb.append( PROCESSID_OUTPUT ).append( processId );

		return sb.toString();
	}

}
