/*
 * Packs a history record's sequence number, process ID and request/response kind into a
 * QueueMessage. Batch records go to an ISyncListener, which is called directly; all other records
 * go to a JmsTemplate, which sends asynchronously. Both senders are injected through setters and
 * may be left unset. A missing sender for the chosen path only fails when a message is sent, not
 * when the bean is set up. For batch records, responses are dropped with a warning.
 */
package interf.sender;

import interf.common.constant.CommonConst;
import interf.common.constant.EnumConst;
import interf.common.util.Logger;
import interf.common.util.MsgCommon;
import interf.domain.IFTHistoryMng;
import interf.domain.QueueMessage;
import interf.exception.IFInnerException;
import interf.listener.ISyncListener;

import org.springframework.jms.core.JmsTemplate;

/**
 * Holds no per-call state, so one instance can serve many sends once both setters have run.
 */
public class SenderImpl implements ISender {

    /** キュー送信. */
    private JmsTemplate asyncSender = null;
    /** 同期送信. */
    private ISyncListener syncSender = null;

    /**
     * public void setAsyncSender(JmsTemplate sender);<br>
     *
     * <div>async送信処理セッタ<br>
     * </div>
     *
     * @param sender
     *            キュー送信
     */
    public void setAsyncSender(JmsTemplate sender) {
        // Used for every record whose onBatchInd is not the batch code, including records where it
        // is null.
        this.asyncSender = sender;
    }

    /**
     * public void setSyncSender(ISyncListener sender);<br>
     *
     * <div>sync送信処理セッタ<br>
     * </div>
     *
     * @param sender
     *            同期送信
     */
    public void setSyncSender(ISyncListener sender) {
        // Only needed when batch records are sent; a null value is checked at send time.
        this.syncSender = sender;
    }

    /**
     * 業務間連携の送信処理を実行します.(レスポンス送信).
     *
     * @param iftHistoryMng
     *            出力通信履歴マスタ
     * @throws IFInnerException
     *             IF内部例外
     */
    public void sendResponse(IFTHistoryMng iftHistoryMng) throws IFInnerException {
        // Responses from batch records end in a warning and are not sent, as send shows.
        send(iftHistoryMng, EnumConst.REQUST_RESPONSE_KBN.RESPONSE);
    }

    /**
     * 業務間連携の送信処理を実行します.(リクエスト送信).
     *
     * @param iftHistoryMng
     *            出力通信履歴マスタ
     * @throws IFInnerException
     *             IF内部例外
     */
    public void sendRequest(IFTHistoryMng iftHistoryMng) throws IFInnerException {
        // Requests take the same path as responses, except that batch requests are actually
        // delivered.
        send(iftHistoryMng, EnumConst.REQUST_RESPONSE_KBN.REQUEST);
    }

    /**
     * 業務間連携の送信処理を実行します.
     *
     * @param iftHistoryMng
     *            出力通信履歴マスタ
     * @param kbn
     *            リクエスト/レスポンス区分
     * @throws IFInnerException
     *             IF内部例外
     */
    private void send(IFTHistoryMng iftHistoryMng, EnumConst.REQUST_RESPONSE_KBN kbn) throws IFInnerException {

        // Only the sequence number, process ID and kind travel in the message; no other field of
        // the history record is copied.
        QueueMessage queueMessage = new QueueMessage();
        queueMessage.setIfSeq(iftHistoryMng.getIfSeq());
        // 共通IFプロセスID設定
        queueMessage.setProcessId(iftHistoryMng.getProcessId());
        // リクエスト/レスポンス区分
        queueMessage.setKind(kbn.toString());
        // Logged before any sender check, so a failed send still leaves this line in the debug
        // log.
        Logger.debug("Send message: " + queueMessage.toString());

        // バッチの場合キューではなく直接同期呼び出しをする
        if (CommonConst.CODE_BATCH.equals(iftHistoryMng.getOnBatchInd())) {
            // バッチの場合、レスポンス送信は行わず直接リターン
            if (EnumConst.REQUST_RESPONSE_KBN.RESPONSE.equals(kbn)) {
                // The response check comes before the syncSender null check, so a batch response
                // returns quietly even when no sync sender is injected.
                Logger.warn("バッチの場合、応答先ノードが設定されていても無視します。", null);
                // The method returns without sending and without an exception, so the caller
                // cannot tell a dropped response from a sent one.
                return;
            }
            // 同期送信がインジェクトされているか
            if (this.syncSender == null) {
                // 同期送信エラー
                throw new IFInnerException(MsgCommon.getErrorMessage0002("同期メッセージ送信"));
            }

            // The listener runs on the caller's thread, so its work and any runtime exception it
            // throws happen inside this call.
            Logger.debug("Sync Send message");
            // 同期送信
            syncSender.onMessage(queueMessage);
        } else {
            // Any onBatchInd other than the batch code, including null, lands here, because equals
            // called on the constant returns false for null.
            if (this.asyncSender == null) {
                // 非同期送信エラー
                throw new IFInnerException(MsgCommon.getErrorMessage0002("非同期メッセージ送信"));
            }
            // convertAndSend with no destination argument uses the template's default destination
            // and message converter.
            Logger.debug("Async Send message");
            // 非同期送信
            asyncSender.convertAndSend(queueMessage);
        }

    }
}
