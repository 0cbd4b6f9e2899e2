/*
 * MyBatis mapper that fetches one IFMCond row by its string condition key.
 */
package interf.dataaccess;

import interf.domain.IFMCond;

public interface IFMCondMapper {

	public IFMCond getByPK(String condKey);
}
