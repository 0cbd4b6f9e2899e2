package interf.domain;

/**
 * 決裁対象キー項目設定。<br>
 *
 * 決裁対象項目設定情報マスタの情報を保持するBean<br>
 *
 */
public class ApprovalKeyItem {

	/** 決済区分 */
	private String appVoucherInd = "";

	/** 決済キー */
	private String appVoucherKey = "";

	/**
	 * 決済区分を取得します。<br/>
	 * @return 決済区分
	 */
	public String getAppVoucherInd() {
		// Returns "" rather than null on a new instance because the field starts empty; a setter
		// can still store null, and then null comes back here.
		return appVoucherInd;
	}

	/**
	 * 決済区分を設定します。<br/>
	 * @param appVoucherInd 決済区分
	 */
	public void setAppVoucherInd( String appVoucherInd ) {
		this.appVoucherInd = appVoucherInd;
	}

	/**
	 * 決済キーを取得します。<br/>
	 * @return 決済キー
	 */
	public String getAppVoucherKey() {
		return appVoucherKey;
	}

	/**
	 * 決済キーを設定します。<br/>
	 * @param appVoucherKey 決済キー
	 */
	public void setAppVoucherKey( String appVoucherKey ) {
		this.appVoucherKey = appVoucherKey;
	}
}
