/*
 * MyBatis mapper that lists IFMTextMappingExt rows for one MasterIndentify key; the list is empty
 * when none match.
 */
package interf.dataaccess;

import interf.domain.IFMTextMappingExt;
import interf.domain.MasterIndentify;

import java.util.List;

public interface IFMTextMappingMapper {

	public List<IFMTextMappingExt> getListByMasterIndentify(MasterIndentify masterIndentify);
}
