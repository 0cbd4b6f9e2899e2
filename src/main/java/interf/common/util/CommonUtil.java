package interf.common.util;

import interf.common.config.ApplicationConfig;
import interf.dataaccess.IFMCodeNameMapper;
import interf.domain.IFMCodeName;
import interf.domain.IFMCodeNameIndentify;
import interf.exception.IFInnerException;
import interf.exception.IFRuntimeException;
import interf.sender.ISender;

import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.context.ApplicationContext;

/**
 *
 * <p>Title: 共通ユーティリティクラス</p>
 */
public final class CommonUtil {

	private CommonUtil() {
	}

	/**
	 *
	 * フィールド名に対する値をセットする。（ネストした場合で使用可）
	 * @param object - 値をセットするクラス
	 * @param fieldName - フィールド名
	 * @param fieldValue - 値
	 * @throws IFInnerException - 値をセットできない場合
	 */
	public static void setFieldValueByName(
		Object object,
		String fieldName,
		Object fieldValue)
		throws IFInnerException {
		try {
			// fieldName may be a nested path such as "a.b". Any reflection failure becomes an
			// IFInnerException whose message names the class and the field.
			PropertyUtils.setProperty(object, fieldName, fieldValue);
		} catch (IllegalAccessException e) {
			throw new IFInnerException(getMessage(object, fieldName, fieldValue), e);
		} catch (InvocationTargetException e) {
			throw new IFInnerException(getMessage(object, fieldName, fieldValue), e);
		} catch (NoSuchMethodException e) {
			throw new IFInnerException(getMessage(object, fieldName, fieldValue), e);
		} catch (IllegalArgumentException e) {
			throw new IFInnerException(getMessage(object, fieldName, fieldValue), e);
		}
	}


	/**
	 * メッセージを取得する。
	 * @param object - オブジェクト
	 * @param fieldName - フィールド名
	 * @param fieldValue - フィールド値
	 * @return message - メッセージ
	 */
	private static String getMessage(Object object, String fieldName, Object fieldValue) {
		// オブジェクトがチェックする
		if (object == null) {
			// A null object or field name gets its own message, because the detailed message below
			// needs both.
			return MsgCommon.getErrorMessage0004("オブジェクトクラス");
		}

		// フィールド名がチェックする
		if (fieldName == null) {
			return MsgCommon.getErrorMessage0004("フィールド名");
		}

		StringBuffer msgBuffer = new StringBuffer();
		msgBuffer.append(object.getClass().getName());
		msgBuffer.append(".");
		msgBuffer.append(fieldName);

		return MsgCommon.getErrorMessage0014(msgBuffer.toString(), fieldValue);
	}


	/**
	 *
	 * 与えられたかがnullまたは空文字（長さ０文字）か否かを判別する<br>
	 * スペースを含むものに対しては,空文字と認識しない<br>
	 *
	 * @param strIn  - 判別対象文字列
	 * @return 与えられたかがnullまたは空文字（長さ０文字）の場合はtrue、それ以外はfalse
	 * @see  StringUtils.isEmpty
	 */
	public static boolean isEmpty(String strIn) {
		return StringUtils.isEmpty(strIn);
	}

	/**
	 *
	 * 文字列から改行文字（CR、LF）を取り除く<br>
	 *
	 * @param strIn  - 変換対象文字列
	 * @return 変換された文字列
	 * @see  isEmpty
	 */
	public static String replaceLineSeparator(String strIn) {
		// Every CR and LF is removed. Null and empty input are returned unchanged.
		return isEmpty(strIn) ? strIn : strIn.replaceAll("[\r\n]", "");
	}


	/**
	 *
	 * Replaces each substring that matches the given regular expression
	 * with the given replacement. <br>
	 *
	 * This method call the {@link String#replaceAll(String,String).String.replaceAll}.<br>
	 *
	 * @param strIn  - 変換対象文字列
	 * @param lineSeparator  - 正規表現
	 * @param changeValue  - 置換文字列
	 * @return 変換された文字列
	 * @see  isEmpty
	 */
	public static String replaceAll(String strIn, String lineSeparator, String changeValue) {
		// lineSeparator is a regular expression and changeValue a replacement string, so "$" and
		// backslashes in changeValue act as group references and escapes.
		return isEmpty(strIn) ? strIn : strIn.replaceAll(lineSeparator, changeValue);
	}

	/**
	 *
	 * 指定されたバイト長さ分の文字列を先頭から切り取る<br>
	 *
	 * @param originalValue  - 変換対象文字列
	 * @param capacity  - バイト数上限
	 * @param charsetName  - 文字コード
	 * @return 変換された文字列
	 * @see  isEmpty
	 */
	public static String leftB(String originalValue, Integer capacity, String charsetName){
		// A null or non-positive capacity, or an empty charset name or value, returns the input
		// unchanged.
		if ((capacity == null)
			|| isEmpty(charsetName)
			|| isEmpty(originalValue)
			|| (capacity.intValue() <= 0))
			return originalValue;

		// create an input character buffer
		CharBuffer in =
			CharBuffer.wrap(new char[(originalValue.length() < capacity.intValue())
				? originalValue.length()
				: capacity.intValue()]); // == capacity

		// place the characters into the buffer
		originalValue.getChars(0,
			(originalValue.length() < in.length()) ? originalValue.length() : in.length(),
			in.array(), 0);

		// No character encodes to less than one byte, so at most capacity chars can fit. Encoding
		// stops at the first character that does not fit in capacity bytes or cannot be mapped,
		// and the position of in marks the chars consumed.
		ByteBuffer out = ByteBuffer.allocate(capacity.intValue());

		CharsetEncoder ce = Charset.forName(charsetName).newEncoder();

		// encode the string
		ce.reset();
		CoderResult cr = (in.hasRemaining() ? ce.encode(in, out, true) : CoderResult.UNDERFLOW);
		if (cr.isUnderflow()) // success
			ce.flush(out);

		// flip limits the buffer to the consumed chars. With UTF-8 and capacity 4, "あいう" gives "あ"
		// (3 bytes), since adding い would need 6.
		return in.flip().toString();
	}

	/**
	 *
	 * 指定されたバイト長さ分の文字列を末尾から切り取る<br>
	 *
	 * @param originalValue  - 変換対象文字列
	 * @param capacity  - バイト数上限
	 * @param charsetName  - 文字コード
	 * @return 変換された文字列
	 * @see  isEmpty
	 */
	public static String rightB(String originalValue, Integer capacity, String charsetName){
		if ((capacity == null)
			|| isEmpty(charsetName)
			|| isEmpty(originalValue)
			|| (capacity.intValue() <= 0))
			return originalValue;

		// The string is reversed, cut from the left and reversed back. With UTF-8 and capacity 4,
		// "あいう" gives "う". StringBuffer.reverse keeps surrogate pairs in order.
		String rev = new StringBuffer(originalValue).reverse().toString();

		String value = leftB(rev, capacity, charsetName);

		return new StringBuffer(value).reverse().toString();
	}

	/**
	 * 送信ビーンを取得する。
	 * @param nodeId - ノードID
	 * @return 送信ビーン
	 * @throws IFInnerException  - 機能固有例外
	 */
	public static ISender getSender(String nodeId) throws IFInnerException {
		ApplicationContext context =
			ApplicationConfig.getInstance().getContext();
		IFMCodeNameIndentify ifmCodeNameIndentify =
			new IFMCodeNameIndentify();
		// The node ID is looked up under code key "IF_IND". Code name 2 of that row is the Spring
		// bean name of the sender.
		ifmCodeNameIndentify.setCodeKey("IF_IND");
		ifmCodeNameIndentify.setCodeValue(nodeId);

		IFMCodeNameMapper ifmCodeNameMapper =
			context
				.getBean(IFMCodeNameMapper.class);
		IFMCodeName ifmCodeName =
			ifmCodeNameMapper.getByPK(ifmCodeNameIndentify);

		if (ifmCodeName == null) {
			// コード名称マスタ
			throw new IFInnerException(MsgCommon
				.getErrorMessage0003("コード名称マスタ", ifmCodeNameIndentify
					.toString()));
		}

		String senderName = ifmCodeName.getCodeName2();

		if (CommonUtil.isEmpty(senderName)) {
			throw new IFInnerException(
				MsgCommon.getErrorMessage0004(
					"コード名称マスタにIF区分の表示値2(送信ビーンID)"));
		}

		return (ISender) context.getBean(senderName);
	}

	/**
	 * 国際電話番号に変換する。
	 * @param countryCode 国コード
	 * @param faxNo FAX番号
	 * @return　国際電話番号
	 * @throws IFInnerException - 機能固有例外
	 */
	public static String toItutPhoneNumber(String countryCode, String faxNo)
		throws IFInnerException {
		StringBuffer sbPhoneNumber = new StringBuffer();

		ApplicationContext context =
			ApplicationConfig.getInstance().getContext();
		IFMCodeNameIndentify ifmCodeNameIndentify =
			new IFMCodeNameIndentify();
		ifmCodeNameIndentify.setCodeKey("COUNTRY_NUMBER");
		ifmCodeNameIndentify.setCodeValue(countryCode);

		IFMCodeNameMapper ifmCodeNameMapper =
			context
				.getBean(IFMCodeNameMapper.class);
		IFMCodeName ifmCodeName =
			ifmCodeNameMapper.getByPK(ifmCodeNameIndentify);

		if (ifmCodeName == null) {
			// コード名称マスタ
			throw new IFInnerException(MsgCommon
				.getErrorMessage0003("コード名称マスタ", ifmCodeNameIndentify
					.toString()));
		}

		// Code name 1 of the COUNTRY_NUMBER row is the prefix, and a blank value is rejected. One
		// leading zero and all hyphens are removed from faxNo, which must not be null: prefix "81"
		// with "03-1234-5678" gives "81312345678".
		String countryNumber = ifmCodeName.getCodeName1();

		if (StringUtils.isBlank(countryNumber)) {
			throw new IFInnerException(
				MsgCommon.getErrorMessage0004(
					"コード名称マスタに国番号の表示値1"));
		}

		//国際電話番号に変換
		return sbPhoneNumber.append(countryNumber).append(
			faxNo.replaceAll("^0|-", "")).toString();
	}

	/**
	 * unicodeを文字列にデコーダする
	 * @param unicode - "\\u"区切りの16進コードポイント文字列
	 * @return デコードされた文字列
	 */
	public static String decode(String unicode) {
		if (CommonUtil.isEmpty(unicode)) {
			return unicode;
		}

		// The input is split on the literal backslash-u sequence and each piece is parsed as a hex
		// code point, so 41 and 42 joined by backslash-u give "AB". A piece that is not hex,
		// including an empty one, throws NumberFormatException.
		String[] codeStrs = unicode.split("\\\\u");

		int[] codePoints = new int[codeStrs.length];
		for (int i = 0; i < codePoints.length; i++) {
			codePoints[i] = Integer.parseInt(codeStrs[i], 16);
		}
		String encodedText = new String(codePoints, 0, codePoints.length);
		return encodedText;
	}

	/**
	 * JavaBeanのプロパティを別のJavaBeanにコピーする。
	 *
	 * @param dest JavaBean宛
	 * @param orig JavaBean源
	 * @throws IFRuntimeException コピー中に例外が発生した場合
	 */
	public static void copyProperties(Object dest, Object orig) {
		try {
			BeanUtils.copyProperties(dest, orig);
		} catch (Exception e) {
			// Any failure during the copy is rethrown unchecked as IFRuntimeException.
			throw new IFRuntimeException(e);
		}
	}
}
