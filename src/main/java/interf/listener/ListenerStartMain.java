/*
 * Command-line entry point that loads the Spring XML context named by args[0] and stores it in
 * ApplicationConfig. Any failure, including missing arguments, is only logged as fatal, and main
 * returns normally without a failure exit code.
 */
package interf.listener;

import interf.common.config.ApplicationConfig;
import interf.common.util.Logger;
import interf.common.util.MsgCommon;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class ListenerStartMain {

  public static void main(String[] args) {

    try {
      ApplicationConfig appConfig = ApplicationConfig.getInstance();

      // コンテキストをApplicationConfigに保持
      ApplicationContext batchContext = new ClassPathXmlApplicationContext(args[0]);
      appConfig.setContext(batchContext);

      // 起動メッセージ
      Logger.info(MsgCommon.getInfoMessage0007(args[0]));
    } catch (Throwable e) {
      Logger.fatal(MsgCommon.getErrorMessage0013("リスナー起動メイン処理"), e);
    }
  }
}
