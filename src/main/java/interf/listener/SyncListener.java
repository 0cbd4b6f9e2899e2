/*
 * Routes a QueueMessage that is handed in directly: REQUEST kinds go to executeForRequest on the
 * request controller, and all other kinds go to executeForResponse on the response controller.
 * Controllers are set through setters before use. A missing controller raises IFInnerException,
 * which is caught and logged.
 */
package interf.listener;

import interf.common.constant.EnumConst;
import interf.common.util.Logger;
import interf.common.util.MsgCommon;
import interf.domain.QueueMessage;
import interf.exception.IFInnerException;
import interf.listener.control.IListenerController;

/**
 * 同期でキューを取得するためのクラスです。<br />
 */
public class SyncListener implements ISyncListener {

  private IListenerController requestController = null;
  private IListenerController responseController = null;

  /**
   * 依頼キュー用リスナーコントローラーを設定します。
   *
   * @param requestController
   */
  public void setRequestController(IListenerController requestController) {
    this.requestController = requestController;
  }

  /**
   * 結果キュー用リスナーコントローラーを設定します。
   *
   * @param responseController
   */
  public void setResponseController(IListenerController responseController) {
    this.responseController = responseController;
  }

  /* (非 Javadoc)
   * @see interf.listener.ISyncListener#onMessage(interf.domain.QueueMessage)
   */
  @Override
  public void onMessage(QueueMessage queueMsg) {
    // This runs outside the try, so a null message throws NullPointerException to the caller.
    Logger.debug("SyncListener received message: " + queueMsg.toString());

    try {
      // A null or unknown kind falls through to the response branch.
      if (EnumConst.REQUST_RESPONSE_KBN.REQUEST.toString().equals(queueMsg.getKind())) {
        if (requestController == null) {
          throw new IFInnerException(
              MsgCommon.getErrorMessage0004("依頼リスナーコントローラー"));
        }

        requestController.executeForRequest(queueMsg);
      } else {
        if (responseController == null) {
          throw new IFInnerException(
              MsgCommon.getErrorMessage0004("結果リスナーコントローラー"));
        }

        responseController.executeForResponse(queueMsg);
      }
    } catch (IFInnerException e) {
        Logger.error(e.getMessage(), e);
    }
  }
}
