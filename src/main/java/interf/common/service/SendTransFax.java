/*
 * Sends one file as a fax through an ELSFaxManager client configured from host, port, account
 * address and password. The optional comma-separated options string is parsed with Axis Options
 * into single-letter flags. sendFax sets a value for each send parameter from a flag or a fixed
 * default, and builds the destination number from the country code and fax number in faxPar
 * through CommonUtil.toItutPhoneNumber. It submits the file and returns the service's transaction
 * ID. ELS, Axis and URL exceptions are wrapped in IFInnerException.
 */
package interf.common.service;

import com.calderio.services.ELSException;
import com.calderio.services.ELSFaxManager;
import com.calderio.webtools.services.SendFaxManagement.Types.SendFaxResponse;

import interf.common.util.CommonUtil;
import interf.common.util.IFFile;
import interf.common.util.Logger;
import interf.common.util.MsgCommon;
import interf.exception.IFInnerException;

import java.io.File;
import java.net.MalformedURLException;
import java.util.Arrays;
import java.util.Date;

import org.apache.axis.AxisFault;
import org.apache.axis.utils.Options;
import org.apache.commons.lang.StringUtils;

/**
 *
 * <p>Title: Fax送信(SendFax)</p>
 */
public class SendTransFax implements IFax {
	/**
	 * Connection fields are filled by the setters and read on every sendFax call, so they must be
	 * set first.
	 */
	private String host;
	private String port;
	private String emailAddress;
	private String password;
	/**
	 * Raw option text, split on commas into an argument array at each send.
	 */
	private String options;

	/**
	 * Beanのプロパティ「host」をセットする。
	 *
	 * @param host - FAX接続先IPアドレス
	 */
	public void setHost(String host) {
		this.host = host;
	}

	/**
	 * Beanのプロパティ「port」をセットする。
	 *
	 * @param port - FAX接続先ポートNO
	 */
	public void setPort(String port) {
		this.port = port;
	}

	/**
	 * Beanのプロパティ「emailAddress」をセットする。
	 *
	 * @param emailAddress - FAXサービスのアカウントのアドレス
	 */
	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	/**
	 * Beanのプロパティ「password」をセットする。
	 *
	 * @param password - FAXサービスのアカウントのパスワード
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * Beanのプロパティ「options」をセットする。
	 *
	 * @param options - FAX送信オプション値
	 */
	public void setOptions(String options) {
		this.options = options;
	}

	/**
	 * @see interf.common.service.IFax#sendFax(interf.common.util.IFFile, java.lang.String[])
	 *
	 * @param faxFile - 送信するFAXファイル情報
	 * @param faxPar {国番号,FAX番号,ユーザコード,宛先,送信者}
	 * @return String - FAX送信ID
	 * @throws IFInnerException - 機能固有例外
	 */
	@Override
	public String sendFax(IFFile faxFile, String[] faxPar)
		throws IFInnerException {
		try {
			// FAXマネージャを作成する
			ELSFaxManager efm = new ELSFaxManager();

			efm.setHost(host);
			// The port is parsed from text on each call. A null or non-numeric value throws
			// NumberFormatException, which is not among the caught types.
			efm.setPort(Integer.parseInt(port));
			efm.setEmailAddress(emailAddress);
			efm.setPassword(password);

			// SendFax parameters:

			String[] optionsArray = null;
			if (StringUtils.isNotEmpty(options)) {
				// When options is null or empty the array stays null, so no flags are set and
				// every default below applies.
				optionsArray = options.split(",");
			}

			Options optPara = new Options(optionsArray);
			Logger.debug("options:" + Arrays.toString(optionsArray));
			Logger.debug("host:" + host);
			Logger.debug("port:" + port);
			Logger.debug("emailAddress:" + emailAddress);

			// Flag s switches on a secured connection and uses its value as the trust store name.
			if (optPara.isValueSet('s') != null) {
				efm.setSecured(true);
				efm.setTrustStoreName(optPara.isValueSet('s'));
			}

			String alternateDeliveryNotice = null;

			if (optPara.isValueSet('a') != null) {
				alternateDeliveryNotice = optPara.isValueSet('a');
			} else {
				// Without flag a, delivery notices go to the account address.
				alternateDeliveryNotice = emailAddress;
			}

			//指定code
			String accountCode = null;

			if (optPara.isValueSet('A') != null) {
				accountCode = optPara.isValueSet('A');
			} else {
				// Without flag A, the account code is the current time in milliseconds as a
				// string.
				accountCode = String.valueOf(new Date().getTime());
			}

			// 通信用ID
			String TSI = null;

			if (optPara.isValueSet('t') != null) {
				TSI = optPara.isValueSet('t');
			} else {
				// Without flag t, the sending station ID is the account address.
				TSI = emailAddress;
			}

			// 配信通知タイプ
			String deliveryNoticeType = null;

			if (optPara.isValueSet('n') != null) {
				deliveryNoticeType = optPara.isValueSet('n');
			} else {
				// Flags n and r default to "All" and "Normal".
				deliveryNoticeType = "All";
			}

			// FAX解像度
			String faxResolution = null;

			if (optPara.isValueSet('r') != null) {
				faxResolution = optPara.isValueSet('r');
			} else {
				faxResolution = "Normal";
			}
		
			// receiver phone number
			String destination =
				CommonUtil.toItutPhoneNumber(faxPar[0], faxPar[1]);

			//受信対象者の指定code
			String userCode = faxPar[2];

			Logger.debug("SendFax Parameters");
			Logger.debug("destination:" + destination);
			Logger.debug("accountCode:" + accountCode);
			Logger.debug("userCode:" + userCode);
			Logger.debug("tsi:" + TSI);
			Logger.debug("alternateDeliveryNotice:"
				+ alternateDeliveryNotice);
			Logger.debug("deliveryNoticeType:" + deliveryNoticeType);
			Logger.debug("faxResolution:" + faxResolution);
			// Elements 3 and 4 are only logged and never passed to the service, but faxPar still
			// needs at least five elements or these reads throw.
			Logger.debug("to:" + faxPar[3]);
			Logger.debug("from:" + faxPar[4]);
			Logger.debug("attachments:" + faxFile.getFilePath());

			// FAX送信
			SendFaxResponse rs =
				efm.sendFax(destination, accountCode, userCode, TSI,
					alternateDeliveryNotice, deliveryNoticeType,
					faxResolution, "", "", new File[] { faxFile.getFile() });

			Logger.debug("SendFax successed");
			// The service response supplies the transaction ID that callers receive.
			return rs.getTransactionId();
		}catch (ELSException e) {
			// ELS例外
			throw new IFInnerException(MsgCommon
				.getErrorMessage0002("FAX送信"), e);
		}catch (AxisFault fault) {
			// Axis例外
			throw new IFInnerException(MsgCommon
				.getErrorMessage0002("FAX送信"), fault);
		}catch (MalformedURLException e) {
			// URL例外
			throw new IFInnerException(MsgCommon
				.getErrorMessage0002("FAX送信"), e);
		}

	}

}
