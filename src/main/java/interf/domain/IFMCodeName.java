/*
 * Holds one row of the code name master as four plain string properties, with no checks or logic
 * of its own.
 */
package interf.domain;

/**
 * コード名称マスタ[IF_M_CODE_NAME].
 */
public class IFMCodeName {

	/**
	 * codeKey and codeValue together form the row key; IFMCodeNameIndentify carries exactly these
	 * two fields.
	 */
	private String codeKey;
	private String codeValue;
	/**
	 * codeName1 and codeName2 are independent names for the same code, and either may stay null.
	 */
	private String codeName1;
	private String codeName2;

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

	public String getCodeName1() {
		return codeName1;
	}

	public void setCodeName1(String codeName1) {
		this.codeName1 = codeName1;
	}

	public String getCodeName2() {
		return codeName2;
	}

	public void setCodeName2(String codeName2) {
		this.codeName2 = codeName2;
	}
}
