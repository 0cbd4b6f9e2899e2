/*
 * Holds one mail record as a mutable bean, with plain getters and setters and no checks or
 * conversion. It covers the sender, the to, cc, bcc and reply-to addresses, title and body, a
 * single optional attachment given as a name plus raw bytes, a send flag, a receipt number, a send
 * date and who registered the record. Object fields start as null and numeric fields as 0 until
 * set.
 */
package interf.domain;

public class TMail {
	/**
	 * A primitive long, so an unset record reports 0 rather than null.
	 */
	private long mailSendSeq;

	private String fromMailAddr;

	/**
	 * Each address field is a single String. Nothing here splits or validates multiple recipients.
	 */
	private String toMailAddr;

	private String ccMailAddr;

	private String bccMailAddr;

	private String mailTitle;

	private String mailContent;

	private String repToMailAddr;

	private String attachFileName;

	/**
	 * The setter stores the array reference and the getter returns that same array, so changes to
	 * it made by a caller show up in this record.
	 */
	private byte[] attachFile;

	/**
	 * Kept as a String rather than a boolean. The values it may take are not defined in this
	 * class.
	 */
	private String mailSendFlg;

	private int receiptNumber;

	/**
	 * Dates are held as Strings with no format imposed or parsed here.
	 */
	private String mailSendDate;

	private String regDate;

	private String regCompanyCd;

	private String regSectionCd;

	private String regUserId;

	public long getMailSendSeq() {
		return mailSendSeq;
	}

	public void setMailSendSeq(long mailSendSeq) {
		this.mailSendSeq = mailSendSeq;
	}

	public String getFromMailAddr() {
		return fromMailAddr;
	}

	public void setFromMailAddr(String fromMailAddr) {
		this.fromMailAddr = fromMailAddr;
	}

	public String getToMailAddr() {
		return toMailAddr;
	}

	public void setToMailAddr(String toMailAddr) {
		this.toMailAddr = toMailAddr;
	}

	public String getCcMailAddr() {
		return ccMailAddr;
	}

	public void setCcMailAddr(String ccMailAddr) {
		this.ccMailAddr = ccMailAddr;
	}

	public String getBccMailAddr() {
		return bccMailAddr;
	}

	public void setBccMailAddr(String bccMailAddr) {
		this.bccMailAddr = bccMailAddr;
	}

	public String getMailTitle() {
		return mailTitle;
	}

	public void setMailTitle(String mailTitle) {
		this.mailTitle = mailTitle;
	}

	public String getMailContent() {
		return mailContent;
	}

	public void setMailContent(String mailContent) {
		this.mailContent = mailContent;
	}

	public String getRepToMailAddr() {
		return repToMailAddr;
	}

	public void setRepToMailAddr(String repToMailAddr) {
		this.repToMailAddr = repToMailAddr;
	}

	public String getAttachFileName() {
		return attachFileName;
	}

	public void setAttachFileName(String attachFileName) {
		this.attachFileName = attachFileName;
	}

	public byte[] getAttachFile() {
		return attachFile;
	}

	public void setAttachFile(byte[] attachFile) {
		this.attachFile = attachFile;
	}

	public String getMailSendFlg() {
		return mailSendFlg;
	}

	public void setMailSendFlg(String mailSendFlg) {
		this.mailSendFlg = mailSendFlg;
	}

	public int getReceiptNumber() {
		return receiptNumber;
	}

	public void setReceiptNumber(int receiptNumber) {
		this.receiptNumber = receiptNumber;
	}

	public String getMailSendDate() {
		return mailSendDate;
	}

	public void setMailSendDate(String mailSendDate) {
		this.mailSendDate = mailSendDate;
	}

	public String getRegDate() {
		return regDate;
	}

	public void setRegDate(String regDate) {
		this.regDate = regDate;
	}

	public String getRegCompanyCd() {
		return regCompanyCd;
	}

	public void setRegCompanyCd(String regCompanyCd) {
		this.regCompanyCd = regCompanyCd;
	}

	public String getRegSectionCd() {
		return regSectionCd;
	}

	public void setRegSectionCd(String regSectionCd) {
		this.regSectionCd = regSectionCd;
	}

	public String getRegUserId() {
		return regUserId;
	}

	public void setRegUserId(String regUserId) {
		this.regUserId = regUserId;
	}

}
