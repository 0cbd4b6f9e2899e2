package interf.common.service;

import interf.common.util.IFFile;
import interf.exception.IFInnerException;

/**
 * FAX送信クラスのインターフェース。
 * 
 */
public interface IFax {
    /**
     * FAXを送信します。
     * 
     * @param faxFile FAXファイル
     * @param faxPar FAXパラメータ
     * @return  FAX送信ジョブID
     * @throws IFInnerException 処理Exception
     */
    String sendFax(IFFile faxFile, String[] faxPar) throws IFInnerException;
}
