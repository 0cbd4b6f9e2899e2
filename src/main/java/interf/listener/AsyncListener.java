/*
 * Receives JMS messages, unwraps each ObjectMessage into a QueueMessage and routes it by kind:
 * REQUEST goes to executeForRequest on the request controller, and everything else goes to
 * executeForResponse on the response controller. Both controllers are injected through setters and
 * must be set before messages arrive. Every exception is caught and logged, so onMessage never
 * throws back to the message provider.
 */
package interf.listener;

import interf.common.constant.EnumConst;
import interf.common.util.Logger;
import interf.common.util.MsgCommon;
import interf.domain.QueueMessage;
import interf.exception.IFInnerException;
import interf.listener.control.IListenerController;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;

public class AsyncListener implements MessageListener {

  private IListenerController requestController = null;
  private IListenerController responseController = null;

  /**
   * Injection用の依頼・結果リスナーコントローラー設定
   */
  public void setRequestController(IListenerController requestController) {
    this.requestController = requestController;
  }
  public void setResponseController(IListenerController responseController) {
    this.responseController = responseController;
  }


  public void onMessage(Message msg) {
    QueueMessage queueMsg = null;
    try {
      // A message that is not an ObjectMessage fails the cast and is logged as fatal by the
      // Throwable branch. A failure inside getObject is logged through the JMSException branch.
      queueMsg = (QueueMessage) ((ObjectMessage) msg).getObject();
      Logger.debug("AsyncListener received message: " + queueMsg.toString());

      // With the constant on the left, a null kind does not throw; any kind other than REQUEST,
      // null included, is treated as a response.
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
    } catch (JMSException e) {
      Logger.error(
          MsgCommon.getErrorMessage0005("非同期メッセージ受信処理"), e);
    } catch (Throwable e) {
      Logger.fatal(
          MsgCommon.getErrorMessage0013("非同期メッセージ受信処理"), e);
    }
  }
}
