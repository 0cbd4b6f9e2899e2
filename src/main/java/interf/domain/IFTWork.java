/*
 * Holds one work-table row: three int fields, a process id, and twenty generic string columns
 * item001 to item020, all plain properties. The int fields read 0 until they are set and the items
 * read null. A caller therefore cannot tell an unset number from a real 0, but can tell an unset
 * item from an empty one.
 */
package interf.domain;

/**
 * インターフェースワーク[IF_T_WORK].
 */
public class IFTWork {

	/**
	 * Shares its name and values with the history row's ifSeq. The tests read IF_T_WORK by the
	 * IF_SEQ that a provider call returns.
	 */
	private int ifSeq;
	/**
	 * rowSeq and formSeq are ints like ifSeq, so each reads 0 until it is set.
	 */
	private int rowSeq;
	private String processId;
	private int formSeq;
	/**
	 * The items carry no type or meaning of their own. In the tests, ITEM002 holds "done" after
	 * the request procedure and ITEM003 holds "answered" after the answer procedure. Either one is
	 * null when its step failed and was undone.
	 */
	private String item001;
	private String item002;
	private String item003;
	private String item004;
	private String item005;
	private String item006;
	private String item007;
	private String item008;
	private String item009;
	private String item010;
	private String item011;
	private String item012;
	private String item013;
	private String item014;
	private String item015;
	private String item016;
	private String item017;
	private String item018;
	private String item019;
	/**
	 * The column count is fixed at twenty, and each item has exactly one getter and setter pair
	 * below.
	 */
	private String item020;

	public int getIfSeq() {
		return ifSeq;
	}

	public void setIfSeq(int ifSeq) {
		this.ifSeq = ifSeq;
	}

	public int getRowSeq() {
		return rowSeq;
	}

	public void setRowSeq(int rowSeq) {
		this.rowSeq = rowSeq;
	}

	public String getProcessId() {
		return processId;
	}

	public void setProcessId(String processId) {
		this.processId = processId;
	}

	public int getFormSeq() {
		return formSeq;
	}

	public void setFormSeq(int formSeq) {
		this.formSeq = formSeq;
	}

	public String getItem001() {
		return item001;
	}

	public void setItem001(String item001) {
		this.item001 = item001;
	}

	public String getItem002() {
		return item002;
	}

	public void setItem002(String item002) {
		this.item002 = item002;
	}

	public String getItem003() {
		return item003;
	}

	public void setItem003(String item003) {
		this.item003 = item003;
	}

	public String getItem004() {
		return item004;
	}

	public void setItem004(String item004) {
		this.item004 = item004;
	}

	public String getItem005() {
		return item005;
	}

	public void setItem005(String item005) {
		this.item005 = item005;
	}

	public String getItem006() {
		return item006;
	}

	public void setItem006(String item006) {
		this.item006 = item006;
	}

	public String getItem007() {
		return item007;
	}

	public void setItem007(String item007) {
		this.item007 = item007;
	}

	public String getItem008() {
		return item008;
	}

	public void setItem008(String item008) {
		this.item008 = item008;
	}

	public String getItem009() {
		return item009;
	}

	public void setItem009(String item009) {
		this.item009 = item009;
	}

	public String getItem010() {
		return item010;
	}

	public void setItem010(String item010) {
		this.item010 = item010;
	}

	public String getItem011() {
		return item011;
	}

	public void setItem011(String item011) {
		this.item011 = item011;
	}

	public String getItem012() {
		return item012;
	}

	public void setItem012(String item012) {
		this.item012 = item012;
	}

	public String getItem013() {
		return item013;
	}

	public void setItem013(String item013) {
		this.item013 = item013;
	}

	public String getItem014() {
		return item014;
	}

	public void setItem014(String item014) {
		this.item014 = item014;
	}

	public String getItem015() {
		return item015;
	}

	public void setItem015(String item015) {
		this.item015 = item015;
	}

	public String getItem016() {
		return item016;
	}

	public void setItem016(String item016) {
		this.item016 = item016;
	}

	public String getItem017() {
		return item017;
	}

	public void setItem017(String item017) {
		this.item017 = item017;
	}

	public String getItem018() {
		return item018;
	}

	public void setItem018(String item018) {
		this.item018 = item018;
	}

	public String getItem019() {
		return item019;
	}

	public void setItem019(String item019) {
		this.item019 = item019;
	}

	public String getItem020() {
		return item020;
	}

	public void setItem020(String item020) {
		this.item020 = item020;
	}
}
