package interf.domain;

import java.util.HashMap;
import java.util.Map;

/**
 * システムIN情報: the caller's node, process, user and stored procedure parameters.
 */
public class SystemIn {

	private String fromNode;
	private String processId;
	private String userId;
	private Map<String, Object> spParam = new HashMap<String, Object>();

	public String getFromNode() {
		return fromNode;
	}

	public void setFromNode(String fromNode) {
		this.fromNode = fromNode;
	}

	public String getProcessId() {
		return processId;
	}

	public void setProcessId(String processId) {
		this.processId = processId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public Map<String, Object> getSpParam() {
		return spParam;
	}

	public void setSpParam(Map<String, Object> spParam) {
		this.spParam = spParam;
	}

	/**
	 * A copy whose parameter map is its own, so the sender's additions do not reach the caller.
	 */
	@Override
	public SystemIn clone() {
		SystemIn systemIn = new SystemIn();
		systemIn.setFromNode(fromNode);
		systemIn.setProcessId(processId);
		systemIn.setUserId(userId);
		systemIn.setSpParam(spParam == null ? new HashMap<String, Object>() : new HashMap<String, Object>(spParam));
		return systemIn;
	}
}
