/*
 * Checked exception for the interface layer. The single-argument constructors pass null for
 * whichever of message or cause is omitted.
 */
package interf.exception;

/**
 * IF共通の例外クラス
 */
public class IFException extends Exception {
  private static final long serialVersionUID = 6564345847817979716L;

  public IFException(String message) {
    this(message, null);
  }

  public IFException(Throwable cause) {
    this(null, cause);
  }

  public IFException(String message, Throwable cause) {
    super(message, cause);
  }
}
