/*
 * Sends a file as a fax through the InterFax SOAP service. It opens an upload session, uploads the
 * whole file as a single final chunk, then issues a send that refers to that session and the byte
 * length. A negative send result is treated as an error code; any other result is returned as the
 * job ID.
 */
package interf.common.service;

import static interf.common.constant.MessageConst.MESSAGE_CODE_0068;

import cc.interfax.www.InterFaxLocator;
import cc.interfax.www.InterFaxSoapStub;

import interf.common.util.IFFile;
import interf.common.util.MsgCommon;
import interf.exception.IFInnerException;

import java.rmi.RemoteException;
import java.util.Calendar;

/**
 * FAX送信サービスクラス。
 * 
 */
public class SendInterFax implements IFax {

    /**
     * Faxを送信します。
     */
    @Override
    public String sendFax(IFFile faxFile, String[] faxPar) throws IFInnerException {
        // faxPar is read at indices 1, 3 and 4, so it needs at least five elements; a shorter
        // array throws inside the try and is wrapped by the last catch.
        try {
            Calendar rightNow = Calendar.getInstance();
            InterFaxSoapStub theBinding = (InterFaxSoapStub) new InterFaxLocator().getInterFaxSoap();
            // タイムアウト設定（60秒）
            theBinding.setTimeout(60000);
            // FAXデータ展開
            byte[] faxByteData = faxFile.getFileByte();
            // ドキュメント転送セッション開始要求を発行
            int sessionID = theBinding.startFileUpload("name", "password", null);
            // FAXデータをドキュメント転送要求を発行
            theBinding.uploadFileChunk(String.valueOf(sessionID), faxByteData, true);
            // FAXヘッダの情報のセット
            String PageHeader = "To: " + faxPar[3] + "  From: " + faxPar[4] + " Pages: {TotalPages} ";
            // FAX送信
            long result = theBinding.sendfaxEx_2("name", "password", faxPar[1], faxPar[4], null,
                "PDF", faxByteData.length + "/sessionID=" + sessionID, rightNow, 0, "", PageHeader, "", "", "",
                "", "", true, true);
            // FAX送信出エラーかどうかの判定
            if (result < 0) {
                throw new IFInnerException(MsgCommon.getErrorMessage0020(String.valueOf(result)));
            }
            return String.valueOf(result);
        } catch (IFInnerException e) {
            // Rethrown as it is, so the negative-result message is not replaced by the generic fax
            // label below.
            throw e;
        } catch (RemoteException e) {
            throw new IFInnerException(MsgCommon.getErrorMessage0002(MESSAGE_CODE_0068), e);
        } catch (Exception e) {
            throw new IFInnerException(MsgCommon.getErrorMessage0002(MESSAGE_CODE_0068), e);
        }
    }
}
