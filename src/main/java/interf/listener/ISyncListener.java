package interf.listener;

import interf.domain.QueueMessage;

/**
 * 同期でキューを取得するためのインターフェースです。<br />
 *
 */
public interface ISyncListener {

  /**
   * 引数で受け取ったキューメッセージを依頼か結果かに応じて
   * リクエストコントローラーか結果コントローラーを実行します。<br /><br />
   *
   * ・リクエストコントローラーを実行する場合
   * <ul>
   *  <li>IFサービスのサービスを発行します。</li>
   * </ul>
   *
   * ・結果コントローラーを実行する場合
   * <ul>
   *  <li>キューを受け取っているサービスの結果を処理し、発注先での結果状態に変更します。</li>
   * </ul>
   *
   * @param queueMsg
   */
  void onMessage(QueueMessage queueMsg);
}
