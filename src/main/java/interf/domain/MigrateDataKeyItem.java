/*
 * Holds one migration key record as plain strings: a sequence number, a key number and three fixed
 * slots for attachment file sequences. Every field defaults to an empty string, so getters return
 * "" rather than null until a value is set.
 */
package interf.domain;

import java.io.Serializable;

public class MigrateDataKeyItem implements Serializable {

	private static final long serialVersionUID = -870664342067590442L;
	
	private String seqNo = "";
	
	private String keyNo = "";
	
	/**
	 * The three attachment slots are separate fields, not a list, so a record can carry at most
	 * three attachment references.
	 */
	private String attachFileSeq1 = "";
	
	private String attachFileSeq2 = "";
	
	private String attachFileSeq3 = "";

	public String getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(String seqNo) {
		this.seqNo = seqNo;
	}

	public String getKeyNo() {
		return keyNo;
	}

	public void setKeyNo(String keyNo) {
		this.keyNo = keyNo;
	}

	public String getAttachFileSeq1() {
		return attachFileSeq1;
	}

	public void setAttachFileSeq1(String attachFileSeq1) {
		this.attachFileSeq1 = attachFileSeq1;
	}

	public String getAttachFileSeq2() {
		return attachFileSeq2;
	}

	public void setAttachFileSeq2(String attachFileSeq2) {
		this.attachFileSeq2 = attachFileSeq2;
	}

	public String getAttachFileSeq3() {
		return attachFileSeq3;
	}

	public void setAttachFileSeq3(String attachFileSeq3) {
		this.attachFileSeq3 = attachFileSeq3;
	}
}
