/*
 * MyBatis mapper for interface history rows keyed by an int ifSeq. It inserts, reads by key,
 * condition object or map, updates, deletes by condition key, and copies one row for acceptance.
 */
package interf.dataaccess;

import interf.domain.IFTHistoryMng;
import interf.domain.IFTHistoryMngExt;
import interf.domain.IFTHistoryMngSearchCondition;
import interf.domain.IFTHistoryMngUpdateCondition;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface IFTHistoryMngMapper{
	public int insert(IFTHistoryMngExt history);
	/**
	 * The sequence value comes back as an int, ready to use as an ifSeq.
	 */
	public int getIFTHistoryMngSequence();
	public IFTHistoryMng getByPK(int ifSeq);
	public List<IFTHistoryMng> getIFTHistoryMngList(IFTHistoryMngSearchCondition condition);
	public int updateIFTHistoryMng(IFTHistoryMng history);
	public int deleteIFTHistoryMngByCondKey(@Param("condKey") String condKey);
	public int updateIFTHistoryMngByMap(IFTHistoryMngUpdateCondition condition);
	/**
	 * The map keys serve as the statement's named parameters, so they must match the names it
	 * reads.
	 */
	public List<IFTHistoryMng> getIFTHistoryMngListByMap(Map<String, Object> map);
	public int copyForAcceptance(@Param("ifSeq")int ifSeq);
}
