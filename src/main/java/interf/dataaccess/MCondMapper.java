/*
 * MyBatis mapper that fetches one MCond row by its string condition key.
 */
package interf.dataaccess;

import interf.domain.MCond;

public interface MCondMapper {
	public MCond getByPK(String condKey);
}
