/*
 * Builds one multipart MIME message from a MailInfo and sends it through the injected
 * JavaMailSender, which must be set before sendMail is called. sendMail creates the message from
 * that sender, copies each non-empty field (from, to, cc, bcc, subject, reply-to) onto a
 * MimeMessageHelper, always sets a body, and may add one attachment, either as given or packed
 * into an in-memory zip. Encoding, message-building, sending and zip I/O exceptions are each
 * rethrown as IFInnerException with the same message and the original cause.
 */
package interf.common.service;

import interf.common.constant.CommonConst;
import interf.common.util.CommonUtil;
import interf.common.util.MsgCommon;
import interf.domain.MailInfo;
import interf.exception.IFInnerException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;

import javax.mail.MessagingException;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeUtility;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.tools.zip.ZipEntry;
import org.apache.tools.zip.ZipOutputStream;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.mail.MailException;
import org.springframework.mail.javamail.JavaMailSender;
import org.springframework.mail.javamail.MimeMessageHelper;

/**
 * <p>Title: SendMail.java</p>
 * <p>Description: メール送信</p>
 */
public class SendMail implements IMail {
	/** MailSenderをインジェクション */
	@Autowired
	private JavaMailSender mailSender = null;

	/**
	 * Beanのプロパティ「mailSender」をセットする。
	 *
	 * @param mailSender - メール送信オブジェクト
	 */
	public void setMailSender(JavaMailSender mailSender) {
		// Replaces the autowired sender; sendMail uses whatever instance is held here when it is
		// called.
		this.mailSender = mailSender;
	}

	/**
	 * メール送信
	 *
	 * @param mailInfo -メール送信用データ
	 * @throws IFInnerException 例外処理
	 */
	@Override
	public void sendMail(MailInfo mailInfo) throws IFInnerException {
		// MimeMessageオブジェクトを作成
		MimeMessage msg = mailSender.createMimeMessage();
		// The try spans everything from building the helper to sending, so any checked failure
		// along the way reaches the IFInnerException wrappers below.
		try {
			// MimeMessageをマルチパートオブジェクトに変換
			MimeMessageHelper helper = new MimeMessageHelper(msg, true);

			// 送信元のメールアドレスを設定
			if (!CommonUtil.isEmpty(mailInfo.getFromMailAddr())) {
				helper.setFrom(mailInfo.getFromMailAddr());
			}

			// 宛先メールアドレスを設定
			if (!CommonUtil.isEmpty(mailInfo.getToMailAddr())) {
				// メールアドレスがセミコロン区切りで複数の場合
				if (- 1 != mailInfo.getToMailAddr().indexOf(";")) {
					// メール送信先の配列を作成
					String[] adrList = mailInfo.getToMailAddr().split(";");
					// Splitting drops trailing empty pieces and the loop drops blank ones, so
					// "a@x; ;b@x;" splits into "a@x", " ", "b@x" and yields the two addresses
					// "a@x" and "b@x".
					List<String> trimmedList = new ArrayList<String>();

					for (int i = 0; i < adrList.length; i++) {
						String adress = adrList[i].trim();
						// 空のアドレスは除外する
						if (StringUtils.isNotEmpty(adress)) {
							trimmedList.add(adrList[i].trim());
						}
					}

					String[] adressList =
						(String[]) (String[]) trimmedList.toArray(
							new String[trimmedList.size()]);

					// If every piece was blank, as with ";;", the array passed here is empty.
					helper.setTo(adressList);
				} else {
					// メールアドレスが一つの場合
					helper.setTo(mailInfo.getToMailAddr());
				}
			}

			// CCメールアドレスを追加
			if (!CommonUtil.isEmpty(mailInfo.getCcMailAddr())) {
				// メールアドレスがセミコロン区切りで複数の場合
				if (- 1 != mailInfo.getCcMailAddr().indexOf(";")) {
					// メール送信先の配列を作成
					String[] adrList = mailInfo.getCcMailAddr().split(";");
					// CC addresses go through the same semicolon split, trim and blank filter as
					// the To list.
					List<String> trimmedList = new ArrayList<String>();

					for (int i = 0; i < adrList.length; i++) {
						String adress = adrList[i].trim();
						if (StringUtils.isNotEmpty(adress)) {
							trimmedList.add(adrList[i].trim());
						}
					}

					String[] adressList =
						(String[]) (String[]) trimmedList.toArray(
							new String[trimmedList.size()]);

					helper.setCc(adressList);
				} else {
					// メールアドレスが一つの場合
					helper.setCc(mailInfo.getCcMailAddr());
				}
			}

			// BCCメールアドレスを追加
			if (!CommonUtil.isEmpty(mailInfo.getBccMailAddr())) {
				// メールアドレスがセミコロン区切りで複数の場合
				if (- 1 != mailInfo.getBccMailAddr().indexOf(";")) {
					// メール送信先の配列を作成
					String[] adrList = mailInfo.getBccMailAddr().split(";");
					// BCC addresses use the same parsing as To and CC.
					List<String> trimmedList = new ArrayList<String>();

					for (int i = 0; i < adrList.length; i++) {
						String adress = adrList[i].trim();
						if (StringUtils.isNotEmpty(adress)) {
							trimmedList.add(adrList[i].trim());
						}
					}

					String[] adressList =
						(String[]) (String[]) trimmedList.toArray(
							new String[trimmedList.size()]);

					helper.setBcc(adressList);
				} else {
					// メールアドレスが一つの場合
					helper.setBcc(mailInfo.getBccMailAddr());
				}
			}

			// このメールの件名を設定
			if (!CommonUtil.isEmpty(mailInfo.getMailTitle())) {
				helper.setSubject(mailInfo.getMailTitle());
			}

			// 本文を設定
			if (!CommonUtil.isEmpty(mailInfo.getMailContent())) {
				helper.setText(mailInfo.getMailContent());
			} else {
				// The body is always set, with an empty string when content is null or empty, so
				// the message always has a text part.
				helper.setText("");
			}

			// 返信先のアドレスを追加
			if (!CommonUtil.isEmpty(mailInfo.getRepToMailAddr())) {
				helper.setReplyTo(mailInfo.getRepToMailAddr());
			}

			// 添付ファイルの追加
			if ((mailInfo.getAttachFile() != null)
				&& !CommonUtil.isEmpty(mailInfo.getAttachFileName())) {
				// An attachment needs both bytes and a name. It is zipped only when the
				// compression indicator equals the ZIP constant, and is otherwise attached
				// unchanged.
				if (CommonConst.COMPRESSION_IND_ZIP.equals(mailInfo.getCompressionInd())) {
					//添付ファイルを圧縮
					ByteArrayResource resource =
						new ByteArrayResource(mailInfo.getAttachFile());
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					// The zip is built entirely in memory. Level -1 selects the default
					// compression, and entry names are written in SHIFT-JIS.
					ZipOutputStream zos = new ZipOutputStream(baos);
					// デフォルトの圧縮レベル
					zos.setLevel(-1);
					//エントリ名の文字コードを設定
					zos.setEncoding("SHIFT-JIS");
					try {
						ZipEntry entry =
							new ZipEntry(mailInfo.getAttachFileName());
						zos.putNextEntry(entry);
						zos.write(resource.getByteArray());
						zos.closeEntry();
						// finish writes the zip directory before close. Close runs in finally even
						// if writing fails, and the byte array is read only after it.
						zos.finish();
					} finally {
						zos.close();
					}
					// For "report.csv" the extension is replaced to give "report.zip". That name
					// is NFC-normalized and then MIME-encoded for the header.
					String fileName =
						Normalizer.normalize(
							FilenameUtils.removeExtension(mailInfo.getAttachFileName())
								+ ".zip", Normalizer.Form.NFC);
					helper.addAttachment(
						MimeUtility.encodeWord(fileName),
						new ByteArrayResource(baos.toByteArray()));
				} else {
					//ファイルを圧縮せず、通常通り添付する
					helper.addAttachment(MimeUtility.encodeWord(mailInfo
						.getAttachFileName()), new ByteArrayResource(mailInfo
						.getAttachFile()));
				}
			}

			// メール送信
			mailSender.send(msg);
		} catch (UnsupportedEncodingException e) {
			// All four catch blocks use the same message and keep the cause, so callers see one
			// exception type for any send failure.
			throw new IFInnerException(MsgCommon
				.getErrorMessage0002("メール送信"), e);
		} catch (MessagingException e) {
			throw new IFInnerException(MsgCommon
				.getErrorMessage0002("メール送信"), e);
		} catch (MailException e) {
			throw new IFInnerException(MsgCommon
				.getErrorMessage0002("メール送信"), e);
		} catch (IOException e) {
			throw new IFInnerException(MsgCommon
				.getErrorMessage0002("メール送信"), e);
		}
	}
}
