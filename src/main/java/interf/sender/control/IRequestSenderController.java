package interf.sender.control;

import interf.domain.SystemIn;
import interf.exception.IFInnerException;

/**
 * Returns the history number given to the request. BaseSenderController implements it as a final
 * method.
 */
public interface IRequestSenderController {

    /**
     * 外部連携の送信処理を実行します。（Requestタイプ）.
     *
     * @param systemIn
     *            システムIN情報
     * @return 履歴番号.
     * @throws IFInnerException
     *             IF内部例外
     */
    public int execute(SystemIn systemIn) throws IFInnerException;

}
