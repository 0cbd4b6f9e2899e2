/*
 * Holds one history row as mutable properties. It serves both as the result of a history read and
 * as a match or update record. In the history API tests, records with only ifSeq and note1 set act
 * as match keys, so an unset field has to stay null, or 0 for ifSeq, to be left out.
 */
package interf.domain;

/**
 * 履歴管理情報[IF_T_HISTORY_MNG]. Every field starts null (ifSeq 0), so an update writes only
 * the fields that are set. note1 to note3 are filled by the senders' noteParamNameList.
 */
public class IFTHistoryMng {

	/**
	 * This is a primitive int, so an unset key reads 0 rather than null. In the history tests, a
	 * record with ifSeq 0 matches on its other set fields alone: key(0, "hist-b") finds the row
	 * whose note1 is hist-b.
	 */
	private int ifSeq;
	private String processId;
	private String reqFromNode;
	private String reqToNode;
	private String rtnNode;
	private String respInd;
	private String reqUserId;
	/**
	 * Kept as text. The values seen in the tests and the example are "0", "2", "3" and "9", and
	 * they are compared with equals, never parsed as numbers.
	 */
	private String processStatus;
	private String onBatchInd;
	private String respStoredName;
	private String reqDate;
	private String fileName;
	/**
	 * Integer rather than int, so an unknown size stays null instead of reading as 0.
	 */
	private Integer fileSize;
	/**
	 * The getter and setter hand over the same array object, so changing the bytes afterwards
	 * changes this record too. Lists read by IF_SEQ alone come back with this field null.
	 */
	private byte[] fileObj;
	private String transactionId;
	private String regUserId;
	private String lastUpdUserId;
	/**
	 * The three notes are free text. The tests fill note1 from a NOTE1 parameter and later match
	 * and sort on it.
	 */
	private String note1;
	private String note2;
	private String note3;

	public int getIfSeq() {
		return ifSeq;
	}

	public void setIfSeq(int ifSeq) {
		this.ifSeq = ifSeq;
	}

	public String getProcessId() {
		return processId;
	}

	public void setProcessId(String processId) {
		this.processId = processId;
	}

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

	public String getRtnNode() {
		return rtnNode;
	}

	public void setRtnNode(String rtnNode) {
		this.rtnNode = rtnNode;
	}

	public String getRespInd() {
		return respInd;
	}

	public void setRespInd(String respInd) {
		this.respInd = respInd;
	}

	public String getReqUserId() {
		return reqUserId;
	}

	public void setReqUserId(String reqUserId) {
		this.reqUserId = reqUserId;
	}

	public String getProcessStatus() {
		return processStatus;
	}

	public void setProcessStatus(String processStatus) {
		this.processStatus = processStatus;
	}

	public String getOnBatchInd() {
		return onBatchInd;
	}

	public void setOnBatchInd(String onBatchInd) {
		this.onBatchInd = onBatchInd;
	}

	public String getRespStoredName() {
		return respStoredName;
	}

	public void setRespStoredName(String respStoredName) {
		this.respStoredName = respStoredName;
	}

	public String getReqDate() {
		return reqDate;
	}

	public void setReqDate(String reqDate) {
		this.reqDate = reqDate;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public Integer getFileSize() {
		return fileSize;
	}

	public void setFileSize(Integer fileSize) {
		this.fileSize = fileSize;
	}

	public byte[] getFileObj() {
		return fileObj;
	}

	public void setFileObj(byte[] fileObj) {
		this.fileObj = fileObj;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	public String getRegUserId() {
		return regUserId;
	}

	public void setRegUserId(String regUserId) {
		this.regUserId = regUserId;
	}

	public String getLastUpdUserId() {
		return lastUpdUserId;
	}

	public void setLastUpdUserId(String lastUpdUserId) {
		this.lastUpdUserId = lastUpdUserId;
	}

	public String getNote1() {
		return note1;
	}

	public void setNote1(String note1) {
		this.note1 = note1;
	}

	public String getNote2() {
		return note2;
	}

	public void setNote2(String note2) {
		this.note2 = note2;
	}

	public String getNote3() {
		return note3;
	}

	public void setNote3(String note3) {
		this.note3 = note3;
	}
}
