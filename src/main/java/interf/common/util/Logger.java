package interf.common.util;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 *
 * ログ出力のクラス。Commons Loggingを使う。<BR>
 *
 */
public final class Logger {

    // [各メソッド]
    // 引数(String message):Commons Loggingのログメソッドへそのまま渡す
    // 引数(String message, Throwable e):Commons Loggingのログメソッドへそのまま渡す
    private Logger() {
    }

    /**
     * ログ出力(info)<BR>
     *
     * @param message ログメッセージ
     */
    static public void info(String message) {
        // Frame 0 is getStackTrace, 1 is this method and 2 is the caller, so the log is named
        // after the calling class. Calls must come directly from that class; routing them through
        // another helper would name the helper instead.
        Log log = LogFactory.getLog(Thread.currentThread().getStackTrace()[2].getClassName());
        log.info(message);
    }

    /**
     * ログ出力(error)<BR>
     *
     * @param message ログメッセージ
     * @param e 例外
     */
    static public void error(String message, Throwable e) {
        // Same caller lookup as info; the index holds only for direct calls.
        Log log = LogFactory.getLog(Thread.currentThread().getStackTrace()[2].getClassName());
        log.error(message, e);
    }

    /**
     * ログ出力(error)<BR>
     *
     * @param message ログメッセージ
     */
    static public void error(String message) {
        Log log = LogFactory.getLog(Thread.currentThread().getStackTrace()[2].getClassName());
        log.error(message);
    }

    /**
     * ログ出力(debug)<BR>
     *
     * @param message ログメッセージ
     */
    static public void debug(String message) {
        Log log = LogFactory.getLog(Thread.currentThread().getStackTrace()[2].getClassName());
        log.debug(message);
    }

    /**
     * ログ出力(fatal)<BR>
     *
     * @param message ログメッセージ
     * @param e 例外
     */
    static public void fatal(String message, Throwable e) {
        Log log = LogFactory.getLog(Thread.currentThread().getStackTrace()[2].getClassName());
        log.fatal(message, e);
    }
    
    /**
     * ログ出力(warn)<BR>
     *
     * @param message ログメッセージ
     * @param e 例外
     */
    static public void warn(String message, Throwable e) {
        Log log = LogFactory.getLog(Thread.currentThread().getStackTrace()[2].getClassName());
        log.warn(message, e);
    }
    
    /**
     * ログ出力(warn)<BR>
     *
     * @param message ログメッセージ
     */
    static public void warn(String message) {
        Log log = LogFactory.getLog(Thread.currentThread().getStackTrace()[2].getClassName());
        log.warn(message);
    }
}
