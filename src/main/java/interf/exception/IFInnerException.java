package interf.exception;

/**
 * IF内ルール違反の例外クラス
 *
 */
public class IFInnerException extends Exception {
  private static final long serialVersionUID = 6564345847817979716L;

  /**
   * エラー対象オブジェクトを示す種別を指定します
   */
  private String codeType = "";

  /**
   * メッセージを指定して例外を作成します。
   *
   * @param message メッセージ
   */
  public IFInnerException(String message) {
    this(message, "", null);
  }

  /**
   * メッセージとコードタイプを指定して例外を作成します。
   *
   * @param message メッセージ
   * @param codeType エラー発生対象：システム企業、企業、事業所、取引先
   */
  public IFInnerException(String message, String codeType) {
    this(message, codeType, null);
  }

  /**
   * メッセージと例外を指定して例外を作成します。
   *
   * @param message メッセージ
   * @param cause 例外
   */
  public IFInnerException(String message, Throwable cause) {
    this(message, "", cause);
  }

  /**
   * メッセージ、コードタイプ、例外を指定して例外を作成します。
   *
   * @param message メッセージ
   * @param codeType エラー発生対象：システム企業、企業、事業所、取引先
   * @param cause 例外
   */
  public IFInnerException(String message, String codeType, Throwable cause) {
    super(message, cause);
    this.codeType = codeType;
  }

  /**
   * エラー対象オブジェクト種別を取得します。
   *
   * @return 対象種別文字列
   */
  public String getCodeType() {
    return codeType;
  }
}
