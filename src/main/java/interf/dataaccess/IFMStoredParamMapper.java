/*
 * MyBatis mapper that lists IFMStoredParam rows for one MasterIndentify key; the list is empty
 * when none match.
 */
package interf.dataaccess;

import interf.domain.IFMStoredParam;
import interf.domain.MasterIndentify;

import java.util.List;

public interface IFMStoredParamMapper {

	public List<IFMStoredParam> getListByMasterIndentify(MasterIndentify masterIndentify);
}
