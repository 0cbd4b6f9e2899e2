/*
 * Declares one send operation that works from an existing history record rather than SystemIn, and
 * reports failures as IFInnerException.
 */
package interf.sender.control;

import interf.domain.IFTHistoryMng;
import interf.exception.IFInnerException;

public interface ITextOutDelMovSenderController {

    /**
     * 外部連携の送信処理を実行します。（テキスト出力取消移動処理）.
     *
     * @param iftHistoryMng
     *            履歴情報ステータス
     * @throws IFInnerException
     *             IF内部例外
     *
     */
    public void sendRequest(IFTHistoryMng iftHistoryMng) throws IFInnerException;

}
