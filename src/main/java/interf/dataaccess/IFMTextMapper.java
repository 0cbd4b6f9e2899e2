/*
 * MyBatis mapper that reads text master data by MasterIndentify, as plain IFMText or, through
 * getReaderByPK, as IFMTextExt.
 */
package interf.dataaccess;

import interf.domain.IFMText;
import interf.domain.IFMTextExt;
import interf.domain.MasterIndentify;

public interface IFMTextMapper {

	public IFMText getByPK(MasterIndentify masterIndentify);

	public IFMTextExt getReaderByPK(MasterIndentify masterIndentify);
}
