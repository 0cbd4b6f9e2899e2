/*
 * MyBatis mapper that lists IFMReportForm rows selected by fields of an IFTHistoryMng record.
 */
package interf.dataaccess;

import interf.domain.IFMReportForm;
import interf.domain.IFTHistoryMng;

import java.util.List;

public interface IFMReportFormMapper {

	public List<IFMReportForm> getListByCondition(IFTHistoryMng ifTHistoryMng);
}
