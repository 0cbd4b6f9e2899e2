package interf.domain;

/**
 * メール送信情報. TMail's mail fields plus the attachment compression indicator ("1": zip).
 */
public class MailInfo extends TMail {

	private String compressionInd;

	public String getCompressionInd() {
		return compressionInd;
	}

	public void setCompressionInd(String compressionInd) {
		this.compressionInd = compressionInd;
	}
}
