/*
 * Carries the three values of a queue message: an interface sequence number, a process id and a
 * kind. It renders them as a comma-separated text through toString.
 */
package interf.domain;

import java.io.Serializable;

public class QueueMessage implements Serializable {

	private static final long serialVersionUID = -803849056773150067L;
	
	// message 出力文字列
	private static final String IFSEQ_OUTPUT = "ifSeq=";
	private static final String PROCESSID_OUTPUT = "processId=";
	private static final String KIND_OUTPUT = "kind=";
	
	/**
	 * Being a primitive int, it reads as 0 until setIfSeq is called.
	 */
	private int ifSeq;
	
	private String processId = "";
	
	private String kind = "";
	
	public String getKind() {
		return kind;
	}
	
	public void setKind(String kind) {
		this.kind = kind;
	}
	
	public String getProcessId() {
		return processId;
	}
	
	public void setProcessId(String processId) {
		this.processId = processId;
	}
	
	public int getIfSeq() {
		return ifSeq;
	}
	
	public void setIfSeq(int ifSeq) {
		this.ifSeq = ifSeq;
	}

	@Override
	public String toString() {
		// Example: ifSeq 5, processId "P1" and kind "K" give "ifSeq=5,processId=P1,kind=K". With
		// the empty-string defaults the value after "=" is blank.
		StringBuffer sb = new StringBuffer();
		sb.append(IFSEQ_OUTPUT).append(this.ifSeq).append(",")
		  .append(PROCESSID_OUTPUT).append(this.processId).append(",")
		  .append(KIND_OUTPUT).append(this.kind);
		return sb.toString();
	}
}
