/*
 * Adds eight procedure-call fields to the inherited history fields. None of them is checked or
 * derived here, so keeping them consistent with each other is left to whoever fills the object.
 */
package interf.domain;

import java.util.List;

/**
 * 履歴管理情報(起動SP情報付き). Carries the procedure call built by the sender.
 */
public class IFTHistoryMngExt extends IFTHistoryMng {

	private String execStoredName;
	private String paramStr;
	/**
	 * Both lists are stored and returned as the same objects, not copies. Nothing here ties their
	 * lengths or orders together, even though one holds values and the other type names.
	 */
	private List<Object> paramValueList;
	private List<String> paramTypeList;
	/**
	 * The before and after names sit beside execStoredName and the inherited respStoredName. This
	 * class only holds them and calls nothing.
	 */
	private String beforeExecStoredName;
	private String afterExecStoredName;
	private String beforeRespStoredName;
	private String afterRespStoredName;

	public String getExecStoredName() {
		return execStoredName;
	}

	public void setExecStoredName(String execStoredName) {
		this.execStoredName = execStoredName;
	}

	public String getParamStr() {
		return paramStr;
	}

	public void setParamStr(String paramStr) {
		this.paramStr = paramStr;
	}

	public List<Object> getParamValueList() {
		return paramValueList;
	}

	public void setParamValueList(List<Object> paramValueList) {
		this.paramValueList = paramValueList;
	}

	public List<String> getParamTypeList() {
		return paramTypeList;
	}

	public void setParamTypeList(List<String> paramTypeList) {
		this.paramTypeList = paramTypeList;
	}

	public String getBeforeExecStoredName() {
		return beforeExecStoredName;
	}

	public void setBeforeExecStoredName(String beforeExecStoredName) {
		this.beforeExecStoredName = beforeExecStoredName;
	}

	public String getAfterExecStoredName() {
		return afterExecStoredName;
	}

	public void setAfterExecStoredName(String afterExecStoredName) {
		this.afterExecStoredName = afterExecStoredName;
	}

	public String getBeforeRespStoredName() {
		return beforeRespStoredName;
	}

	public void setBeforeRespStoredName(String beforeRespStoredName) {
		this.beforeRespStoredName = beforeRespStoredName;
	}

	public String getAfterRespStoredName() {
		return afterRespStoredName;
	}

	public void setAfterRespStoredName(String afterRespStoredName) {
		this.afterRespStoredName = afterRespStoredName;
	}
}
