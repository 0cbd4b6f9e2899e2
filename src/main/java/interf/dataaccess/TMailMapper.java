/*
 * MyBatis mapper that inserts one TMail row and returns the affected row count.
 */
package interf.dataaccess;

import interf.domain.TMail;

public interface TMailMapper {
	public int insert(TMail tMail);
}
