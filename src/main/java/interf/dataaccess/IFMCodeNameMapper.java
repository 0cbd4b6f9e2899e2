/*
 * MyBatis mapper that fetches one IFMCodeName row by its IFMCodeNameIndentify key.
 */
package interf.dataaccess;

import interf.domain.IFMCodeName;
import interf.domain.IFMCodeNameIndentify;

public interface IFMCodeNameMapper {

	public IFMCodeName getByPK(IFMCodeNameIndentify indentify);
}
