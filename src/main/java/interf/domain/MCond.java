/*
 * Holds one condition master row as a string key and value; it has the same shape as IFMCond.
 */
package interf.domain;

/**
 * 条件マスタ[M_COND].
 */
public class MCond {

	private String condKey;
	private String condValue;

	public String getCondKey() {
		return condKey;
	}

	public void setCondKey(String condKey) {
		this.condKey = condKey;
	}

	public String getCondValue() {
		return condValue;
	}

	public void setCondValue(String condValue) {
		this.condValue = condValue;
	}
}
