/*
 * MyBatis mapper that reads cutoff date rows for a company code and updates or locks one row; the
 * int results are affected row counts.
 */
package interf.dataaccess;

import interf.domain.CutoffDate;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface CutoffDateMapper {

	public List<CutoffDate> getCutoffInfo(String companyCd);

	public List<CutoffDate> getLatestCutoffInfo(String companyCd);

	public List<CutoffDate> getBusinessYear(String companyCd);

	public int update(@Param("cutoffDate") CutoffDate cutOffDate,
			@Param("day") String day);

	public int lock(@Param("cutoffDate") CutoffDate cutOffDate);

}
