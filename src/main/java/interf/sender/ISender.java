package interf.sender;

import interf.domain.IFTHistoryMng;
import interf.exception.IFInnerException;

/**
 * Both calls take one history record. Delivery failures surface as IFInnerException for the caller
 * to wrap.
 */
public interface ISender {

    /**
     * 業務間連携の送信処理を実行します.(レスポンス送信).
     *
     * @param iftHistoryMng
     *            出力通信履歴マスタ
     * @throws IFInnerException
     *             IF内部例外
     */
    public void sendResponse(IFTHistoryMng iftHistoryMng) throws IFInnerException;

    /**
     * 業務間連携の送信処理を実行します.(リクエスト送信).
     *
     * @param iftHistoryMng
     *            出力通信履歴マスタ
     * @throws IFInnerException
     *             IF内部例外
     */
    public void sendRequest(IFTHistoryMng iftHistoryMng) throws IFInnerException;
}
