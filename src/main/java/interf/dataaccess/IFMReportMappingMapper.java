/*
 * MyBatis mapper that lists IFMReportMapping rows sharing one MasterIndentify key; the list is
 * empty when none match.
 */
package interf.dataaccess;

import interf.domain.IFMReportMapping;
import interf.domain.MasterIndentify;

import java.util.List;

public interface IFMReportMappingMapper {

	public List<IFMReportMapping> getListByMasterIndentify(MasterIndentify masterIndentify);
}
