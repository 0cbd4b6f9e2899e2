/*
 * MyBatis mapper for moving past transaction data, built as three kinds of calls. Key queries pick
 * key strings for a company by date and status. Key item queries turn one key into
 * MigrateDataKeyItem rows that carry the next level's keys. There are 32 migrate methods, each
 * with a delete counterpart taking the same parameter name and type. Every int result is the
 * affected row count. Keys flow from aplNo down to slipNo, seqNo, quotReqNo, delivKeyNo,
 * attachment sequences and approval key items.
 */
package interf.dataaccess;

import interf.domain.ApprovalKeyItem;
import interf.domain.MigrateDataKeyItem;

import java.util.List;
import java.util.Set;

import org.apache.ibatis.annotations.Param;

public interface MigratePastDataMapper {

	/**
	 * The date, company code and one status value are bound by name. The result is the list of
	 * matching key strings, which is empty rather than null when nothing matches.
	 */
	public List<String> getCancelOrDeleteDataKey(@Param("ymd")String ymd,
			@Param("companyCd")String companyCd,
			@Param("status")String status);

	/**
	 * It takes the same three parameters as the method above, in a variant named for purchase
	 * request cancellation.
	 */
	public List<String> getCancelOrDeleteDataKeyForPurReqCancel(@Param("ymd")String ymd,
			@Param("companyCd")String companyCd,
			@Param("status")String status);

	/**
	 * It takes two separate status values, status1 and status2, along with the date and company
	 * code.
	 */
	public List<String> getCancelOrDeleteDataKeyForOrderOrPurReqCancel(@Param("ymd")String ymd,
			@Param("companyCd")String companyCd,
			@Param("status1")String status1,
			@Param("status2")String status2);

	/**
	 * It has nine named parameters: ym and ymd strings, the company code, status and statusInd,
	 * and four separate slip status values. Any of them passed as null is bound as null.
	 */
	public List<String> getAcceptanceDataKey(@Param("ym") String ym,
			@Param("ymd") String ymd,
			@Param("companyCd") String companyCd,
			@Param("status") String status,
			@Param("statusInd") String statusInd,
			@Param("slipStatus1") String slipStatus1,
			@Param("slipStatus2") String slipStatus2,
			@Param("slipStatus3") String slipStatus3,
			@Param("slipStatus4") String slipStatus4);

	/**
	 * Starting from one aplNo, it returns the slip management key strings that the later per-slip
	 * steps use.
	 */
	public List<String> getSlipMngKeyList(@Param("aplNo")String aplNo);

	/**
	 * The key item queries each return the MigrateDataKeyItem rows for a single aplNo, slipNo,
	 * seqNo or quotReqNo.
	 */
	public List<MigrateDataKeyItem> getMigrateDataKeyItemForQuotAcqApl(@Param("aplNo")String aplNo);

	public List<MigrateDataKeyItem> getMigrateDataKeyItemForQuotAcqRequest(@Param("aplNo")String aplNo);

	public List<MigrateDataKeyItem> getMigrateDataKeyItemForPurApl(@Param("aplNo")String aplNo);

	public List<MigrateDataKeyItem> getMigrateDataKeyItemForPurRequest(@Param("aplNo")String aplNo);

	/**
	 * From here the key changes from aplNo to slipNo, seqNo or quotReqNo, as each parameter name
	 * shows.
	 */
	public List<MigrateDataKeyItem> getMigrateDataKeyItemForQuotReqDtl(@Param("slipNo")String slipNo);

	public List<MigrateDataKeyItem> getMigrateDataKeyItemForQuotRequest(@Param("seqNo")String seqNo);

	public List<MigrateDataKeyItem> getMigrateDataKeyItemForQuotAdoRequest(@Param("seqNo")String seqNo);

	public List<MigrateDataKeyItem> getMigrateDataKeyItemForQuotRespDtl(@Param("quotReqNo")String quotReqNo);

	public List<MigrateDataKeyItem> getMigrateDataKeyItemForOrder(@Param("slipNo")String slipNo);

	public List<MigrateDataKeyItem> getMigrateDataKeyItemForDlvEstMng(@Param("slipNo")String slipNo);

	public List<MigrateDataKeyItem> getMigrateDataKeyItemForArrival(@Param("slipNo")String slipNo);

	public List<MigrateDataKeyItem> getMigrateDataKeyItemForInspect(@Param("slipNo")String slipNo);

	public List<MigrateDataKeyItem> getMigrateDataKeyItemForAccept(@Param("slipNo")String slipNo);

	public List<MigrateDataKeyItem> getMigrateDataKeyItemForShimpentMng(@Param("slipNo")String slipNo);

	/**
	 * The boxed Integer return lets a null result come back as null; MyBatis would throw if a
	 * primitive int received a null.
	 */
	public Integer getSlipDataNoStatusPurReqDeleteCount(@Param("aplNo")String aplNo,
			@Param("status")String status);

	/**
	 * The migrate methods start here; each takes one key and returns how many rows it affected,
	 * and zero means nothing matched.
	 */
	public int migrateSlipMngData(@Param("aplNo")String aplNo);

	public int migrateQuotAcqRequestData(@Param("aplNo")String aplNo);

	public int migrateQuotAcqAplData(@Param("aplNo")String aplNo);

	public int migratePurAplData(@Param("aplNo")String aplNo);

	public int migratePurRequestData(@Param("aplNo")String aplNo);

	public int migrateQuotReqDtlData(@Param("slipNo")String slipNo);

	public int migrateQuotRequestData(@Param("seqNo")String seqNo);

	public int migrateQuotReqDtlSupLngData(@Param("seqNo")String seqNo);

	public int migrateQuotReqSupData(@Param("seqNo")String seqNo);

	public int migrateQuotReqSupLngData(@Param("seqNo")String seqNo);

	public int migrateQuotAdoRequestData(@Param("seqNo")String seqNo);

	public int migrateQuotResponseData(@Param("quotReqNo")String quotReqNo);

	public int migrateQuotRespDtlData(@Param("quotReqNo")String quotReqNo);

	/**
	 * The attachment sequences come as a Set, so duplicate values are already collapsed before
	 * binding.
	 */
	public int migrateQuotRespAttachData(@Param("attachFileSeqs")Set<String> attachFileSeqs);

	public int migrateOrderData(@Param("slipNo")String slipNo);

	public int migrateOrderSupLngData(@Param("seqNo")String seqNo);

	public int migrateDlvEstMngData(@Param("slipNo")String slipNo);

	public int migrateDlvEstDtlData(@Param("seqNo")String seqNo);

	public int migrateReceiveMngData(@Param("slipNo")String slipNo);

	public int migrateArrivalData(@Param("slipNo")String slipNo);

	public int migrateArrivalSupLngData(@Param("seqNo")String seqNo);

	public int migrateInspectData(@Param("slipNo")String slipNo);

	public int migrateInspectSupLngData(@Param("seqNo")String seqNo);

	public int migrateAcceptanceData(@Param("slipNo")String slipNo);

	public int migrateAcceptanceSupLngData(@Param("seqNo")String seqNo);

	public int migrateShipmentMngData(@Param("slipNo")String slipNo);

	/**
	 * It is the only migrate method keyed by delivKeyNo.
	 */
	public int migrateShipmentData(@Param("delivKeyNo")String delivKeyNo);

	public int migrateAttachMngData(@Param("attachFileSeqs")Set<String> attachFileSeqs);

	/**
	 * It takes a List of ApprovalKeyItem named keyItems; unlike the Set-based attachment methods,
	 * duplicates here are not removed.
	 */
	public int migrateApprovalData(@Param("keyItems")List<ApprovalKeyItem> keyItems);

	public int migrateApprovalsDtlData(@Param("keyItems")List<ApprovalKeyItem> keyItems);

	public int migrateHistoryData(@Param("slipNo")String slipNo);

	public int migrateHistoryDtlData(@Param("slipNo")String slipNo);

	/**
	 * The delete methods start here and mirror the migrate methods one for one, with the same
	 * parameter names and types.
	 */
	public int deleteSlipMngData(@Param("aplNo")String aplNo);

	public int deleteQuotAcqAplData(@Param("aplNo")String aplNo);

	public int deleteQuotAcqRequestData(@Param("aplNo")String aplNo);

	public int deletePurAplData(@Param("aplNo")String aplNo);

	public int deletePurRequestData(@Param("aplNo")String aplNo);

	public int deleteQuotReqDtlData(@Param("slipNo")String slipNo);

	public int deleteQuotRequestData(@Param("seqNo")String seqNo);

	public int deleteQuotReqDtlSupLngData(@Param("seqNo")String seqNo);

	public int deleteQuotReqSupData(@Param("seqNo")String seqNo);

	public int deleteQuotReqSupLngData(@Param("seqNo")String seqNo);

	public int deleteQuotAdoRequestData(@Param("seqNo")String seqNo);

	public int deleteQuotResponseData(@Param("quotReqNo")String quotReqNo);

	public int deleteQuotRespDtlData(@Param("quotReqNo")String quotReqNo);

	/**
	 * It takes a Set of attachment sequences, matching migrateQuotRespAttachData.
	 */
	public int deleteQuotRespAttachData(@Param("attachFileSeqs")Set<String> attachFileSeqs);

	public int deleteOrderData(@Param("slipNo")String slipNo);

	public int deleteOrderSupLngData(@Param("seqNo")String seqNo);

	public int deleteDlvEstMngData(@Param("slipNo")String slipNo);

	public int deleteDlvEstDtlData(@Param("seqNo")String seqNo);

	public int deleteReceiveMngData(@Param("slipNo")String slipNo);

	public int deleteArrivalData(@Param("slipNo")String slipNo);

	public int deleteArrivalSupLngData(@Param("seqNo")String seqNo);

	public int deleteInspectData(@Param("slipNo")String slipNo);

	public int deleteInspectSupLngData(@Param("seqNo")String seqNo);

	public int deleteAcceptanceData(@Param("slipNo")String slipNo);

	public int deleteAcceptanceSupLngData(@Param("seqNo")String seqNo);

	public int deleteShipmentMngData(@Param("slipNo")String slipNo);

	public int deleteShipmentData(@Param("delivKeyNo")String delivKeyNo);

	/**
	 * It takes a Set of attachment sequences, matching migrateAttachMngData.
	 */
	public int deleteAttachMngData(@Param("attachFileSeqs")Set<String> attachFileSeqs);

	/**
	 * It takes the same keyItems list as migrateApprovalData.
	 */
	public int deleteApprovalData(@Param("keyItems")List<ApprovalKeyItem> keyItems);

	public int deleteApprovalsDtlData(@Param("keyItems")List<ApprovalKeyItem> keyItems);

	public int deleteHistoryData(@Param("slipNo")String slipNo);

	public int deleteHistoryDtlData(@Param("slipNo")String slipNo);

}
