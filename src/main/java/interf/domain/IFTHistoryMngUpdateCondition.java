/*
 * Holds the key of one history row and the two values an update writes to it.
 */
package interf.domain;

/**
 * 履歴管理情報の更新条件: the key ifSeq, and the status and updater to set.
 */
public class IFTHistoryMngUpdateCondition {

	/**
	 * In the history test, an update keyed by an existing row reports 1, while one keyed by -1 is
	 * rejected with IFException.
	 */
	private int ifSeq;
	private String processStatus;
	private String lastUpdUserId;

	public int getIfSeq() {
		return ifSeq;
	}

	public void setIfSeq(int ifSeq) {
		this.ifSeq = ifSeq;
	}

	public String getProcessStatus() {
		return processStatus;
	}

	public void setProcessStatus(String processStatus) {
		this.processStatus = processStatus;
	}

	public String getLastUpdUserId() {
		return lastUpdUserId;
	}

	public void setLastUpdUserId(String lastUpdUserId) {
		this.lastUpdUserId = lastUpdUserId;
	}

	/**
	 * ifSeq prints as a number, for example ifSeq=12,processStatus=9,lastUpdUserId=user2. An unset
	 * ifSeq shows as 0.
	 */
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("ifSeq=").append(ifSeq);
		sb.append(",processStatus=").append(processStatus);
		sb.append(",lastUpdUserId=").append(lastUpdUserId);
		return sb.toString();
	}
}
