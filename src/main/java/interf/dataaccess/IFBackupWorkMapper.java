/*
 * MyBatis mapper that deletes backup work rows by condition key and runs an insert with no
 * arguments.
 */
package interf.dataaccess;

import org.apache.ibatis.annotations.Param;

public interface IFBackupWorkMapper {
	public int deleteIFBackUpWorkByCondKey(@Param("condKey") String condKey);
	public int insert();
}
