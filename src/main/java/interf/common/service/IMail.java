package interf.common.service;

import interf.domain.MailInfo;
import interf.exception.IFInnerException;

/**
 * メール送信サービスクラスのインターフェース。
 * 
 */
public interface IMail {
    /**
     * メールを送信します。
     * 
     * @param mailInfo 送信するメール情報
     * @throws IFInnerException 処理Exception
     */
    void sendMail(MailInfo mailInfo) throws IFInnerException;
}
