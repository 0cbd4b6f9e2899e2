/*
 * Collects the key values gathered for one migration run, one collection per kind of record, and
 * at the same time builds an ordered list of ApprovalKeyItem entries. Each entry pairs an added
 * key with a one-character voucher indicator. Most add methods put the key into its set and also
 * append an approval item. addPurAplSeqs appends two items, and addQuotReqNos appends none. The
 * sets drop duplicate keys but the approval list keeps them. Getters hand out the live
 * collections, so anything added through them bypasses the approval list.
 */
package interf.domain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MigrateDataKeyInfo implements Serializable{

	private static final long serialVersionUID = -2827296052765392424L;

	/**
	 * Starts as an empty string rather than null, so callers reading it before setAplNo get "".
	 */
	private String aplNo = "";
	
	private List<String> slipNos = new ArrayList<String>();
	
	private Set<String> quotReqNos = new HashSet<String>();

	private Set<String> quotAcqSeqs = new HashSet<String>();

	private Set<String> quotReqSeqs = new HashSet<String>();	

	/**
	 * Created in the constructor. It has no getter or setter, so only addQuotAdoSeqs writes it.
	 */
	private Set<String> quotAdoSeqs; 

	private Set<String> purAplSeqs = new HashSet<String>();	
	
	private Set<String> orderSeqs = new HashSet<String>();	
	
	private Set<String> delivMngSeqs = new HashSet<String>();
	
	private Set<String> arrivalSeqs = new HashSet<String>();	
	
	private Set<String> inspectSeqs = new HashSet<String>();	
	
	private Set<String> acceptSeqs = new HashSet<String>();
	
	private Set<String> delivKeyNos = new HashSet<String>();
	
	private Set<String> tempFileSeqs;

	private Set<String> tempFileSeqsForQuotResp;
	
	/**
	 * Receives one entry per add call in call order, or two for addPurAplSeqs. There is no setter,
	 * so callers extend it only through the add methods or the returned list.
	 */
	private List<ApprovalKeyItem> approvalKeyItems;
	
	/** Whether approval data is processed. Default=true */
	private boolean procAplFlg;
	
	/** Voucher indicators stored in the approval key items */
	private static final String APP_VOUCHER_IND_PUR_CAT = "0";
	private static final String APP_VOUCHER_IND_PUR = "1";
	private static final String APP_VOUCHER_IND_ORDER = "2";
	private static final String APP_VOUCHER_IND_RECEIVE = "3";
	private static final String APP_VOUCHER_IND_INSPECT = "4";
	private static final String APP_VOUCHER_IND_ACCEPTANCE = "5";
	private static final String APP_VOUCHER_IND_QUOT_ACQ = "A";
	private static final String APP_VOUCHER_IND_QUOT_REQ = "B";
	private static final String APP_VOUCHER_IND_ANS = "C";
	
	/**
	 * Fills the fields that lack inline initializers, so after construction every collection is an
	 * empty container and not null. Approval processing is switched on by default.
	 */
	public MigrateDataKeyInfo() {
		this.quotAdoSeqs = new HashSet<String>();
		this.tempFileSeqs = new HashSet<String>();
		this.setTempFileSeqsForQuotResp(new HashSet<String>());
		this.approvalKeyItems = new ArrayList<ApprovalKeyItem>();
		this.procAplFlg = true;
	}

	public String getAplNo() {
		return aplNo;
	}

	public void setAplNo(String aplNo) {
		this.aplNo = aplNo;
	}

	/**
	 * Returns the stored list itself, so adding to the result changes this object's state
	 * directly.
	 */
	public List<String> getSlipNos() {
		return slipNos;
	}

	public void setSlipNos(List<String> slipNos) {
		this.slipNos = slipNos;
	}

	public Set<String> getQuotReqNos() {
		return quotReqNos;
	}

	public void setQuotReqNos(Set<String> quotReqNos) {
		this.quotReqNos = quotReqNos;
	}

	public Set<String> getQuotAcqSeqs() {
		return quotAcqSeqs;
	}

	public void setQuotAcqSeqs(Set<String> quotAplSeqs) {
		this.quotAcqSeqs = quotAplSeqs;
	}

	public Set<String> getQuotReqSeqs() {
		return quotReqSeqs;
	}

	public void setQuotReqSeqs(Set<String> quotReqSeqs) {
		this.quotReqSeqs = quotReqSeqs;
	}

	public Set<String> getPurAplSeqs() {
		return purAplSeqs;
	}

	public void setPurAplSeqs(Set<String> purAplSeqs) {
		this.purAplSeqs = purAplSeqs;
	}

	/**
	 * There is no setter for orderSeqs. A key added to the returned set gets no approval item,
	 * unlike one added through addOrderSeqs.
	 */
	public Set<String> getOrderSeqs() {
		return orderSeqs;
	}

	public Set<String> getDelivMngSeqs() {
		return delivMngSeqs;
	}

	public void setDelivMngSeqs(Set<String> delivMngSeqs) {
		this.delivMngSeqs = delivMngSeqs;
	}

	public Set<String> getArrivalSeqs() {
		return arrivalSeqs;
	}

	public Set<String> getInspectSeqs() {
		return inspectSeqs;
	}

	public Set<String> getAcceptSeqs() {
		return acceptSeqs;
	}

	public Set<String> getDelivKeyNos() {
		return delivKeyNos;
	}

	public void setDelivKeyNos(Set<String> delivKeyNos) {
		this.delivKeyNos = delivKeyNos;
	}
	
	public Set<String> getTempFileSeqs() {
		return tempFileSeqs;
	}

	public void setTempFileSeqs(Set<String> tempFileSeqs) {
		this.tempFileSeqs = tempFileSeqs;
	}

	public Set<String> getTempFileSeqsForQuotResp() {
		return tempFileSeqsForQuotResp;
	}

	public void setTempFileSeqsForQuotResp(Set<String> tempFileSeqsForQuotResp) {
		this.tempFileSeqsForQuotResp = tempFileSeqsForQuotResp;
	}

	public List<ApprovalKeyItem> getApprovalKeyItems() {
		return approvalKeyItems;
	}

	/**
	 * Adds only to the set and creates no approval item, unlike the seq add methods below.
	 */
	public void addQuotReqNos(String quotReqNo) {
		this.quotReqNos.add(quotReqNo);
	}
		
	/**
	 * Example: calling this twice with "10" leaves quotAcqSeqs as {"10"}, but approvalKeyItems
	 * then holds two items, each with indicator "A" and key "10".
	 */
	public void addQuotAcqSeqs(String seqNo) {
		this.quotAcqSeqs.add(seqNo);
		this.approvalKeyItems.add(getApprovalKeyItem(seqNo, APP_VOUCHER_IND_QUOT_ACQ));
	}
		
	public void addQuotReqSeqs(String seqNo) {
		this.quotReqSeqs.add(seqNo);
		this.approvalKeyItems.add(getApprovalKeyItem(seqNo, APP_VOUCHER_IND_QUOT_REQ));
	}
	
	public void addQuotAdoSeqs(String seqNo) {
		this.quotAdoSeqs.add(seqNo);
		this.approvalKeyItems.add(getApprovalKeyItem(seqNo, APP_VOUCHER_IND_ANS));
	}
	
	/**
	 * One purchase-application key yields two approval items, first indicator "1" and then "0".
	 * Both carry the same key.
	 */
	public void addPurAplSeqs(String seqNo) {
		this.purAplSeqs.add(seqNo);
		this.approvalKeyItems.add(getApprovalKeyItem(seqNo, APP_VOUCHER_IND_PUR));
		this.approvalKeyItems.add(getApprovalKeyItem(seqNo, APP_VOUCHER_IND_PUR_CAT));
	}

	public void addOrderSeqs(String seqNo) {
		this.orderSeqs.add(seqNo);
		this.approvalKeyItems.add(getApprovalKeyItem(seqNo, APP_VOUCHER_IND_ORDER));
	}

	public void addArrivalSeqs(String seqNo) {
		this.arrivalSeqs.add(seqNo);
		this.approvalKeyItems.add(getApprovalKeyItem(seqNo, APP_VOUCHER_IND_RECEIVE));
	}
	
	public void addInspectSeqs(String seqNo) {
		this.inspectSeqs.add(seqNo);
		this.approvalKeyItems.add(getApprovalKeyItem(seqNo, APP_VOUCHER_IND_INSPECT));
	}
	
	public void addAcceptSeqs(String seqNo) {
		this.acceptSeqs.add(seqNo);
		this.approvalKeyItems.add(getApprovalKeyItem(seqNo, APP_VOUCHER_IND_ACCEPTANCE));
	}
	
	/**
	 * Builds a new item on each call, with the given seqNo as the voucher key. Items are never
	 * shared between calls.
	 */
	private ApprovalKeyItem getApprovalKeyItem(String seqNo, String voucherInd) {
		ApprovalKeyItem keyItem = new ApprovalKeyItem();
		keyItem.setAppVoucherInd(voucherInd);
		keyItem.setAppVoucherKey(seqNo);
		return keyItem;
	}
	
	/**
	 * Returns procAplFlg, which the constructor sets to true until setProcApl changes it.
	 */
	public boolean isProcApl() {
		return procAplFlg;
	}
	
	public void setProcApl(boolean procAplFlg) {
		this.procAplFlg = procAplFlg;
	}
}
