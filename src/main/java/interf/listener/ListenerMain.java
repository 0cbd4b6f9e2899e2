package interf.listener;

import interf.common.util.Logger;

import org.tanukisoftware.wrapper.WrapperListener;
import org.tanukisoftware.wrapper.WrapperManager;

/**
 * 接続機能用windowサービスのEntryPoint
 *
 */
public class ListenerMain implements WrapperListener {

    private Listener m_listener;

    /**
     * Standard constructor
     */
    private ListenerMain()
    {
    }

    /**
     * The start method is called when the WrapperManager is signalled by the
     * native wrapper code that it can start its application.  This
     * method call is expected to return, so a new thread should be launched
     * off to do the actual work.
     *
     * @param args Array of arguments passed to the JVM.
     *
     * @return The exit code to use if the JVM should be stopped during the
     *         start process.  This is likely to be needed if the start fails
     *         for some reason.  Return null, if the start was successful.
     */
    public Integer start(String[] args)
    {
      m_listener = new Listener();
      m_listener.start(args);

      if (m_listener.isOk()) {
        return null;
      }
      Logger.info("Listener startup failed.");

      return new Integer(1);  // 異常終了
    }

    /**
     * Called when the application is shutting down.  The Wrapper assumes that
     * this method will return fairly quickly.  If the shutdown code code could
     * potentially take a long time, then WrapperManager.signalStopping()
     * should be called to extend the timeout period.  If for some reason,
     * the stop method can not return, then it must call
     * WrapperManager.stop() to tell the wrapper that the JVM needs to exit.
     *
     * @param exitCode The suggested exit code that will be returned to the OS
     *                 when the JVM exits.
     *
     * @return The exit code to actually return to the OS.  In most cases, this
     *         should just be the value of exitCode, however the user code has
     *         the option of changing the exit code if there are any problems
     *         during shutdown.
     */
    public int stop(int exitCode)
    {
      m_listener.stop();

      if (m_listener.isOk()) {
        return exitCode;
      }
      Logger.info("Listener stop failed.");

      return 9;  // 異常終了
    }

    /**
     * Called whenever the native wrapper code traps a system control signal
     * against the Java process.  It is up to the callback to take any actions
     * necessary.  Possible values are: WrapperManager.WRAPPER_CTRL_C_EVENT,
     *   WRAPPER_CTRL_CLOSE_EVENT, WRAPPER_CTRL_LOGOFF_EVENT, or
     *   WRAPPER_CTRL_SHUTDOWN_EVENT
     *
     * @param event The system control signal.
     */
    public void controlEvent(int event)
    {
        if ((event == WrapperManager.WRAPPER_CTRL_LOGOFF_EVENT)
            && (WrapperManager.isLaunchedAsService()
                || WrapperManager.isIgnoreUserLogoffs()))
        {
            // Ignore
        }
        else
        {
            WrapperManager.stop(0);
            // Will not get here.
        }
    }

    /**
     * Main function to start the application.
     *
     * @param args Arguments passed to the JVM.
     */
    public static void main(String[] args)
    {
        WrapperManager.start(new ListenerMain(), args);
    }
}
