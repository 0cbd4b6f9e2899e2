/*
 * MyBatis mapper that fetches a single IFMInterface row by its MasterIndentify key.
 */
package interf.dataaccess;

import interf.domain.IFMInterface;
import interf.domain.MasterIndentify;

public interface IFMInterfaceMapper {
	public IFMInterface getByPK(MasterIndentify masterIndentify);
}
