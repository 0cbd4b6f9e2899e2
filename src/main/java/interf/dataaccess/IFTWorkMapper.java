/*
 * MyBatis mapper that inserts work rows, counts them per ifSeq and deletes them for backup.
 */
package interf.dataaccess;

import interf.domain.IFTWork;

public interface IFTWorkMapper {
	public int insert(IFTWork ifTWork);
	public int getCount(int ifSeq);
	public int deleteIFTWorkForBackUp();
}
