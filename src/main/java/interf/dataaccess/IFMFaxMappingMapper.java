/*
 * MyBatis mapper that lists IFMFaxMapping rows matching a MasterIndentify key; the list is empty
 * when nothing matches.
 */
package interf.dataaccess;

import interf.domain.IFMFaxMapping;
import interf.domain.MasterIndentify;

import java.util.List;

public interface IFMFaxMappingMapper {

	public List<IFMFaxMapping> getListByMasterIndentify(MasterIndentify masterIndentify);
}
