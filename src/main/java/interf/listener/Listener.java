/*
 * Starts a Spring XML application context named by the first argument, registers it with
 * ApplicationConfig, and later closes it. Each of start and stop records its success in result,
 * which isOk reports to the caller.
 */
package interf.listener;

import interf.common.config.ApplicationConfig;
import interf.common.util.Logger;
import interf.common.util.MsgCommon;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * リスナーの制御を行います。
 */
public class Listener {

  private ClassPathXmlApplicationContext listenerContext = null;
  private String listenerName = "";
  private boolean result = false;

  public boolean isOk() {
    return result;
  }

  public void start(String[] args) {
    try {
      ApplicationConfig appConfig = ApplicationConfig.getInstance();

      // With an empty argument array this throws an index error, which the catch below turns into
      // a false result.
      listenerName = args[0];

      listenerContext = new ClassPathXmlApplicationContext(listenerName);

      // コンテキストをApplicationConfigに保持
      appConfig.setContext(listenerContext);

      // 起動メッセージ
      Logger.info(MsgCommon.getInfoMessage0007(args[0]));

      // Reached only after the context is built and stored, so any earlier failure leaves result
      // false.
      result = true;
    } catch (Throwable e) {
      Logger.fatal("リスナー(" + listenerName + ")起動処理で予想外のエラーが発生しました。", e);
      result = false;
    }
  }

  public void stop() {
    try {
      // Calling stop when start never created a context only logs that fact and still reports
      // success.
      if (listenerContext != null) {
        listenerContext.close();
        Logger.info("リスナー(" + listenerName + ")を停止しました。");
      } else {
        Logger.info("リスナー(" + listenerName + ")が起動されていません。");
      }

      result = true;
    } catch (Throwable e) {
      Logger.fatal("リスナー(" + listenerName + ")停止処理で予想外のエラーが発生しました。", e);
      result = false;
    }
  }
}
