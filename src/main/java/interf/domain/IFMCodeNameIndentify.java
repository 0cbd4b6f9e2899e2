/*
 * Holds just the two key fields of a code name master row and renders them as one comma-separated
 * text.
 */
package interf.domain;

/**
 * コード名称マスタのキー. toString gives "codeKey=IF_IND,codeValue=N1", as MasterIndentify does.
 */
public class IFMCodeNameIndentify {

	private String codeKey;
	private String codeValue;

	public String getCodeKey() {
		return codeKey;
	}

	public void setCodeKey(String codeKey) {
		this.codeKey = codeKey;
	}

	public String getCodeValue() {
		return codeValue;
	}

	public void setCodeValue(String codeValue) {
		this.codeValue = codeValue;
	}

	/**
	 * A null field prints as the text null, as StringBuffer.append does, so an unset value gives
	 * codeKey=null,codeValue=N1.
	 */
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("codeKey=").append(codeKey);
		sb.append(",codeValue=").append(codeValue);
		return sb.toString();
	}
}
