package interf.domain;

import java.io.Serializable;

/**
 * 締日コードマスタ。<br>
 * 
 *  締日コードマスタの情報を保持するBean<br>
 * 
 */
public class CutoffDate implements Serializable {

	/** serialVersionUID */
	private static final long serialVersionUID = 9018526753824168178L;

	/** 会社cd */
	private String companyCd = "";
	
	/** 締日月 */
	private String cutoffMonth = "";
	
	/** 業務年 */
	private String businessYear = "";
	
	/** 更新日付 */
	private String lastUpdDate = "";
	
	/** 更新会社cd */
	private String lastUpdCompanyCd = "";

	/** 更新部門cd */
	private String lastUpdSectionCd = "";

	/** 更新ユーザー */
	private String lastUpdUser = "";

	
	/**
	 * 会社cdを取得します。<br/>
	 * @return 会社cd
	 */
	public String getCompanyCd() {
		// Every String field starts as "", so a fresh instance reports empty codes rather than
		// null until set. The class is Serializable with a fixed serialVersionUID, so keep field
		// names and types compatible with data already serialized.
		return companyCd;
	}
	
	/**
	 * 会社cdを設定します。<br/>
	 * @param companyCd 会社cd
	 */
	public void setCompanyCd(String companyCd) {
		// Setters store the argument as given, with no trimming or validation; a null argument is
		// kept as null.
		this.companyCd = companyCd;
	}
	
	/**
	 * 締日月を取得します。<br/>
	 * @return 締日月
	 */
	public String getCutoffMonth() {
		return cutoffMonth;
	}
	
	/**
	 * 締日月を設定します。<br/>
	 * @param cutoffMonth 締日月
	 */
	public void setCutoffMonth(String cutoffMonth) {
		// The month is a String with no range or format check, so whatever text the caller
		// supplies is stored.
		this.cutoffMonth = cutoffMonth;
	}
	
	/**
	 * 業務年を取得します。<br/>
	 * @return 業務年
	 */
	public String getBusinessYear() {
		return businessYear;
	}
	
	/**
	 * 業務年を設定します。<br/>
	 * @param businessYear 業務年
	 */
	public void setBusinessYear(String businessYear) {
		this.businessYear = businessYear;
	}
	
	/**
	 * 更新日付を取得します。<br/>
	 * @return 更新日付
	 */
	public String getLastUpdDate() {
		return lastUpdDate;
	}
	
	/**
	 * 更新日付を設定します。<br/>
	 * @param lastUpdDate 更新日付
	 */
	public void setLastUpdDate(String lastUpdDate) {
		this.lastUpdDate = lastUpdDate;
	}
	
	/**
	 * 更新会社cdを取得します。<br/>
	 * @return 更新会社cd
	 */
	public String getLastUpdCompanyCd() {
		return lastUpdCompanyCd;
	}
	
	/**
	 * 更新会社cdを設定します。<br/>
	 * @param lastUpdCompanyCd 更新会社cd
	 */
	public void setLastUpdCompanyCd(String lastUpdCompanyCd) {
		this.lastUpdCompanyCd = lastUpdCompanyCd;
	}
	
	/**
	 * 更新部門cdを取得します。<br/>
	 * @return 更新部門cd
	 */
	public String getLastUpdSectionCd() {
		return lastUpdSectionCd;
	}
	
	/**
	 * 更新部門cdを設定します。<br/>
	 * @param lastUpdSectionCd 更新部門cd
	 */
	public void setLastUpdSectionCd(String lastUpdSectionCd) {
		this.lastUpdSectionCd = lastUpdSectionCd;
	}
	
	/**
	 * 更新ユーザーを取得します。<br/>
	 * @return 更新ユーザー
	 */
	public String getLastUpdUser() {
		return lastUpdUser;
	}
	
	/**
	 * 更新ユーザーを設定します。<br/>
	 * @param lastUpdUser 更新ユーザー
	 */
	public void setLastUpdUser(String lastUpdUser) {
		this.lastUpdUser = lastUpdUser;
	}

}
