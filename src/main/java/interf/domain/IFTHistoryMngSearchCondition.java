/*
 * Holds up to four string filters for a history search and renders them as text. The history test
 * sets three of them and leaves reqToNode null, so that filter is not applied.
 */
package interf.domain;

/**
 * 履歴管理情報の検索条件. A null filter is not used.
 */
public class IFTHistoryMngSearchCondition {

	private String reqFromNode;
	private String reqToNode;
	private String processId;
	private String processStatus;

	public String getReqFromNode() {
		return reqFromNode;
	}

	public void setReqFromNode(String reqFromNode) {
		this.reqFromNode = reqFromNode;
	}

	public String getReqToNode() {
		return reqToNode;
	}

	public void setReqToNode(String reqToNode) {
		this.reqToNode = reqToNode;
	}

	public String getProcessId() {
		return processId;
	}

	public void setProcessId(String processId) {
		this.processId = processId;
	}

	public String getProcessStatus() {
		return processStatus;
	}

	public void setProcessStatus(String processStatus) {
		this.processStatus = processStatus;
	}

	/**
	 * Every filter is printed, null ones as the text null. For the history test's condition this
	 * gives reqFromNode=APP,reqToNode=null,processId=DB_BATCH,processStatus=2.
	 */
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("reqFromNode=").append(reqFromNode);
		sb.append(",reqToNode=").append(reqToNode);
		sb.append(",processId=").append(processId);
		sb.append(",processStatus=").append(processStatus);
		return sb.toString();
	}
}
