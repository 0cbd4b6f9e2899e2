/*
 * MyBatis mapper that lists IFMMailMapping rows for a MasterIndentify; the method is implicitly
 * public, as interface methods are.
 */
package interf.dataaccess;

import interf.domain.IFMMailMapping;
import interf.domain.MasterIndentify;

import java.util.List;

public interface IFMMailMappingMapper {

	List<IFMMailMapping> getListByMasterIndentify(MasterIndentify masterIndentify);
}
