/*
 * The work rows of one interface run are written to a CSV file, and the file is recorded in the
 * history table. serviceLogic is called from BaseServiceController.baseServiceLogic inside its
 * transaction, and only when work rows exist. It opens a result set over IF_T_WORK for the run's
 * IF_SEQ and loads the TEXT master and its column mapping. It writes the file through opencsv's
 * CSVWriter, with CsvFileOutputResultSetHelper choosing and ordering the columns, then marks the
 * history record PROCESSED with the file's name and contents. An IFInnerException from any step
 * makes the base class roll back and set the status to ERROR.
 */
package interf.service.control;

import au.com.bytecode.opencsv.CSVWriter;

import interf.common.constant.CommonConst;
import interf.common.util.CsvFile;
import interf.common.util.IFResultSet;
import interf.common.util.MsgCommon;
import interf.domain.IFMTextExt;
import interf.domain.IFMTextMappingExt;
import interf.domain.IFTHistoryMng;
import interf.exception.IFInnerException;
import interf.exception.IFRuntimeException;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.sql.SQLException;
import java.util.List;

/**
 * ＣＳＶファイル作成サービスコントローラクラス
 *
 */
public class CsvFileOutputController extends TextFileOutputController {

	/**
	 * CSVファイル作成
	 *
	 * @param ifmTextMappingExtList
	 *            　　　　　マスタ構造体設置情報
	 * @param ifmTextExt
	 *            　　　　　TEXTマスタ
	 * @param rs
	 *            　　　　　IFResultSet
	 * @throws IFInnerException
	 *             　　　　　　IFInnerException
	 * @return File
	 */
	private CsvFile makeOutFile(List<IFMTextMappingExt> ifmTextMappingExtList,
			IFMTextExt ifmTextExt, IFResultSet rs) throws IFInnerException {
		// CSVファイルの列情報ResultSetHelperを準備する。
		CsvFileOutputResultSetHelper resultSetHelper = new CsvFileOutputResultSetHelper(
				ifmTextMappingExtList);

		// 文字コードを取得し
		String charsetName = ifmTextExt.getFileEncode();
		// CsvFileを取得し
		CsvFile csvFile = new CsvFile(ifmTextExt.getFileWorkPath(),
				ifmTextExt.getFileName(), ifmTextExt.getFileEncode(), true);

		// 区切り文字
		char separator = CSVWriter.DEFAULT_SEPARATOR;
		// The separator is a comma by default; any other delimiter indicator uses the first
		// character of its configured name, so a longer name is cut to one character.
		if (!CommonConst.DELIMITER_IND_NOTHING.equals(ifmTextExt
				.getDelimiterInd())) {
			// 以外、DelimiterIndをセットして、デフォルト","は取り替えられる
			separator = ifmTextExt.getDelimiterIndName().charAt(0);
		}

		// 引用符
		char quotechar = CSVWriter.NO_QUOTE_CHARACTER;
		// Quoting is off by default; otherwise the first character of the quote indicator's name
		// encloses each field.
		if (!CommonConst.QUTE_IND_NOTHING.equals(ifmTextExt.getQuoteInd())) {
			// 以外では、quoteIndをセットして、引用符なしのデフォルトは取り替えられる
			quotechar = ifmTextExt.getQuoteIndName().charAt(0);
		}

		// 改行コード
		String lineEnd = ifmTextExt.getNewLineName();

		CSVWriter writer = null;
		try {
			// The output is encoded in the master's file encoding, and each line ends with the
			// master's newline string.
			writer = new CSVWriter(new OutputStreamWriter(new FileOutputStream(
					csvFile.getFile()), charsetName), separator, quotechar,
					lineEnd);
			// マッピング定義に従って列を出力する
			if (resultSetHelper != null) {
				// With the helper set, the header row and every data line follow the mapping list
				// rather than the result set's own columns.
				writer.setResultService(resultSetHelper);
			}
			// Passing true writes a header row first, taken from the helper's getColumnNames.
			writer.writeAll(rs.getResultSet(), true);

		} catch (UnsupportedEncodingException e) {
			// An unknown encoding name surfaces here and becomes an IFInnerException, which the
			// base class turns into an ERROR status.
			throw new IFInnerException(MsgCommon.getErrorMessage0001("\u30d5\u30a1\u30a4\u30eb"), e);
		} catch (FileNotFoundException e) {
			throw new IFInnerException(MsgCommon.getErrorMessage0002(
					"\u30c7\u30fc\u30bf\u306e\u66f8\u304d\u8fbc\u3080"), e);
		} catch (SQLException e) {
			// SQL errors are wrapped in the unchecked IFRuntimeException, so they pass the
			// IFInnerException catch in baseServiceLogic; its finally block still rolls back the
			// open transaction.
			throw new IFRuntimeException(e);
		} catch (IOException e) {
			throw new IFInnerException(MsgCommon.getErrorMessage0010(
					"\u30c7\u30fc\u30bf\u306e\u66f8\u304d\u8fbc\u3080"), e);
		} finally {
			// ファイルクローズ処理を行う。
			csvFile.close();
			// writer stays null when construction failed, for example on a bad encoding name;
			// csvFile is closed either way.
			if (writer != null) {
				try {
					writer.close();
				} catch (IOException e) {
					throw new IFInnerException(MsgCommon
							.getErrorMessage0010("\u30d5\u30a1\u30a4\u30eb\u30af\u30ed\u30fc\u30ba"), e);
				}
			}
		}
		return csvFile;
	}


	/* (非 Javadoc)
	 * @see interf.service.control.BaseServiceController#serviceLogic(interf.domain.IFTHistoryMng)
	 */
	@Override
	protected void serviceLogic(IFTHistoryMng iftHistoryMng)
			throws IFInnerException {
		// Declared outside the try so the finally block can close the result set even when the
		// master lookup or the file writing throws.
		IFResultSet ifResultSet = null;
		try{
			// ワーク情報のデータ取得
			ifResultSet = this.getIFTWorkResultSet(iftHistoryMng);

			// ＴＥＸＴマスタデータ取得
			IFMTextExt ifmTextExt = this.getIFMText(iftHistoryMng);

			// マスタ構造体設置情報取得
			List<IFMTextMappingExt> ifmTextMappingExtList = this
					.getIFTTextMappingList(iftHistoryMng);

			// ＣＳＶファイルの作成
			CsvFile ifFile = this.makeOutFile(ifmTextMappingExtList,
					ifmTextExt, ifResultSet);

			// 履歴管理を更新
			this.updateIFTHistoryMngByFile(iftHistoryMng.getIfSeq(),
					ifFile, ifFile.getFileName());
		}finally{
			// This is null only when getIFTWorkResultSet itself failed.
			if (ifResultSet != null){
				ifResultSet.close();
			}
		}
	}
}
