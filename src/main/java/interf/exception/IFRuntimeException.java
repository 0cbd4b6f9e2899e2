/*
 * Unchecked exception for unexpected errors. The cause-only constructor leaves the detail message
 * null rather than taking it from the cause.
 */
package interf.exception;

/**
 * IFのオブジェクトで想定していないエラーが発生した場合に使用する例外クラス
 *
 */
public class IFRuntimeException extends RuntimeException {
  private static final long serialVersionUID = -4027198969233997204L;

  public IFRuntimeException(Throwable cause) {
    this(null, cause);
  }

  public IFRuntimeException(String message, Throwable cause) {
    super(message, cause);
  }
}
