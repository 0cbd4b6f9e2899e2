package interf.common.util;

import interf.exception.IFInnerException;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 *
 * <p>Title: CSVファイル</p>
 */
public class CsvFile extends TextFile {

	/**
	 * コンストラクタ
	 *
	 * @param filePath  - ファイルパス
	 * @param fileName  - ファイル名
	 * @param charsetName  - 文字コード名
	 * @param isWrite  - ライトモード
	 * @throws IFInnerException  - 機能固有例外
	 */
	public CsvFile(String filePath,
				   String fileName,
				   String charsetName,
				   Boolean isWrite)
				   throws IFInnerException  {
		// fileName is a SimpleDateFormat pattern, resolved once at construction from the current
		// time.
		super(filePath, formatFileName(fileName), charsetName, isWrite);
	}

	/**
	 *
	 * 日付書式をフォーマット<br>
	 *
	 * @param format  - 書式
	 * @return String
	 */
	private static String formatFileName(String format) {
		// Literal text must be quoted, as in "'data_'yyyyMMdd'.csv'", which gives data_ followed
		// by the eight-digit date and .csv. An unknown unquoted letter throws
		// IllegalArgumentException.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
		return simpleDateFormat.format(new Date());
	}
}
