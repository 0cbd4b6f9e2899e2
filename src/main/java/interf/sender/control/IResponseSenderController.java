package interf.sender.control;

import interf.domain.IFTHistoryMng;
import interf.exception.IFInnerException;

/**
 * Works from an existing history record rather than SystemIn and returns no history number.
 */
public interface IResponseSenderController {

    /**
     * 外部連携の送信処理を実行します。（Response タイプ）.
     *
     * @param iftHistoryMng
     *            履歴情報ステータス
     * @throws IFInnerException
     *             IF内部例外
     */
    public void sendResponse(IFTHistoryMng iftHistoryMng) throws IFInnerException;

}
