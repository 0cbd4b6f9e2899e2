/*
 * Loads a text file into the work table inside one transaction, then stores the file on the
 * history record. baseServiceLogic reads the text master and checks that the file exists. It then
 * has updateIFTWork turn each non-empty line into one work row, uploads the file, commits, and
 * only then deletes it. Lines are split by a delimiter or, without one, by fixed byte widths from
 * the mapping master, after which quotes and padding are stripped. Any IFInnerException rolls back
 * every inserted row and marks the history record as errored.
 */
package interf.service.control;

import interf.common.constant.CommonConst;
import interf.common.constant.EnumConst;
import interf.common.util.CommonUtil;
import interf.common.util.MsgCommon;
import interf.common.util.TextFile;
import interf.domain.IFMTextExt;
import interf.domain.IFMTextMappingExt;
import interf.domain.IFTHistoryMng;
import interf.domain.IFTWork;
import interf.exception.IFInnerException;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

public class TextFileInputController extends TextFileOutputController {

	@Override
	protected void baseServiceLogic(IFTHistoryMng iftHistoryMng) throws IFInnerException {
		TransactionStatus status;
		DefaultTransactionDefinition def = new DefaultTransactionDefinition();
		def.setPropagationBehavior(DefaultTransactionDefinition.PROPAGATION_REQUIRED);
		// PROPAGATION_REQUIRED joins a transaction already open on this thread or starts a new
		// one.
		status = getTransactionManager().getTransaction(def);

		try {
			// テキストマッピングマスタを取得する
			IFMTextExt ifmTextExt = getIFMText(iftHistoryMng);

			//テキストファイルの存在をチェックする
			if (TextFile.existsFile(ifmTextExt.getFilePath(), ifmTextExt.getFileName())) {

				// テキストマッピングマスタから、テキストマッピングデータを取得する
				List<IFMTextMappingExt> ifmTextMappingList = getIFTTextMappingList(iftHistoryMng);

				// テキストファイルの項目に従って、ワークテーブルに登録する。
				TextFile textFile = new TextFile(ifmTextExt.getFilePath(), ifmTextExt.getFileName(),
						ifmTextExt.getFileEncode(), false);
				// Runs only when the file exists. When it is absent, nothing is inserted, nothing
				// is committed, and the finally block rolls the transaction back.
				updateIFTWork(iftHistoryMng.getIfSeq(), ifmTextMappingList, ifmTextExt, textFile);

				// テキストファイルをアップロードする。
				updateIFTHistoryMngByFile(iftHistoryMng.getIfSeq(), textFile, ifmTextExt.getFileName());

				// Committed before the delete, so the local file is only removed once the inserts
				// and the upload are committed.
				getTransactionManager().commit(status);

				textFile.deleteFile();
			}

		} catch (IFInnerException e) {
			// The status update comes after the rollback, so the rollback does not undo it.
			getTransactionManager().rollback(status);
			writeErrorLog(e.getMessage(), e);
			updateIFTHistoryByStatus(iftHistoryMng.getIfSeq(), EnumConst.PROCESS_STATUS.ERROR);
			return;
		} finally {
			// Covers the no-file path and any exception other than IFInnerException. After a
			// commit or the explicit rollback the status is completed and this step is skipped.
			if (!status.isCompleted()) {
				getTransactionManager().rollback(status);
			}
		}

	}

	/**
	 * テキストファィルの項目はワークテーブルに登録する。
	 * 
	 * @param ifSeq
	 * @param ifmTextMappingExtList
	 * @param ifmTextExt
	 * @param textFile
	 * @throws IFInnerException
	 */
	protected void updateIFTWork(int ifSeq, List<IFMTextMappingExt> ifmTextMappingExtList, IFMTextExt ifmTextExt, TextFile textFile)
			throws IFInnerException {
		// Counts every physical line read, blank ones included, so the row sequence and the number
		// in error messages follow the file's line numbers.
		int rowNum = 1;
		try {
			IFTWork iftWork = null;
			String bkline = null;
			String strIwork = null;
			String[] strAry = null;
			int textMappingCount = 0;
			byte[] bklineByte = null;
			byte[] tmpWork = null;
			int intColumnSize = 0;
			int ifmMapSize = ifmTextMappingExtList.size();
			String strPattern = "";
			HashMap<String, String> columnMap = null;
			boolean hasDelimiter = !CommonConst.DELIMITER_IND_NOTHING.equals(ifmTextExt.getDelimiterInd());
			boolean hasQuoteStr = !CommonConst.QUTE_IND_NOTHING.equals(ifmTextExt.getQuoteInd());
			// Only the SJIS-needed EOF indicator turns on the end-of-file marker check.
			boolean hasEofStr = CommonConst.EOF_IND_SJIS_NEED.equals(ifmTextExt.getEofInd());
			int eofIndexOf = 0;
			boolean isEof = false;
			String strDefaultPadding = "";
			while ((bkline = textFile.readLine()) != null && !isEof) {
				//ＥＯＦ文字列が存在する場合、
				if (hasEofStr) {
					//ＥＯＦ文字列の場所を取得す
					eofIndexOf = bkline.indexOf(ifmTextExt.getEofIndName());
					//ＥＯＦ文字列が現在行に存在する場合、ＥＯＦ文字列まで取得する。
					if (eofIndexOf >= 0) {
						// Keeps only the text before the marker. If the marker starts the line,
						// the line becomes empty and no row is inserted.
						bkline = bkline.substring(0, eofIndexOf);
						isEof = true;
					}
				}

				textMappingCount = 0;
				// Empty lines insert nothing but still advance rowNum.
				if (bkline.length() > 0) {
					// ワークテーブルの項目セットを設定するためのMap
					columnMap = new HashMap<String, String>();

					//デリミタが存在する場合、デリミタで項目を区分する。
					if (hasDelimiter) {
						// The delimiter is matched literally. Limit -1 keeps trailing empty fields,
						// so "a,b," gives 3, and the count must equal the mapping count exactly.
						strAry = bkline.split(Pattern.quote(ifmTextExt.getDelimiterIndName()), -1);
						// A mismatch raises error 0016 naming the mapping master and the file.
						if (ifmMapSize != strAry.length)
							throw new IFInnerException(MsgCommon.getErrorMessage0016("テキストマッピングマスタ",
									"テキストファイル"));
					} else {
						// 現在行をバイト配列に変換する。
						bklineByte = bkline.getBytes(ifmTextExt
								.getCharsetName());
					}

					for (IFMTextMappingExt ifmTextMappingExt : ifmTextMappingExtList) {
						// The position is only checked against the mapping count; fields are taken
						// in list order, not by position. With four mappings, a position of 5 is
						// rejected with error 0015.
						if (ifmTextMappingExt.getColumnPosition() > ifmMapSize) {
							StringBuffer err = new StringBuffer();
							err.append("テキストマッピングマスタ");
							err.append(",");
							err.append("カラム開始位置");
							throw new IFInnerException(MsgCommon.getErrorMessage0015(err.toString()));
						}

						// デリミタが存在する場合
						if (hasDelimiter)
							strIwork = strAry[textMappingCount++];
						else {

							// 桁数をチェックする。
							if (ifmTextMappingExt.getColumnSize() == null)
								throw new IFInnerException(MsgCommon.getErrorMessage0004("桁数"));

							// The width is in bytes of the configured charset. With width 5 and a
							// one-byte quote string, 5 + 2 = 7 bytes are taken, one quote at each
							// end.
							intColumnSize = ifmTextMappingExt.getColumnSize();
							//囲い文字が存在すれば、桁数　+　囲い文字のバイト数
							if (hasQuoteStr)
								intColumnSize = intColumnSize + ifmTextExt.getQuoteIndName().getBytes(ifmTextExt.getCharsetName()).length * 2;

							//現在行のバイトは当該項目以上がない場合、エラー
							if (bklineByte.length < intColumnSize)
								throw new IFInnerException(MsgCommon.getErrorMessage0017("テキストマッピングマスタ", "テキストファイル"));

							//当該項目桁数分のバイトを取得
							tmpWork = new byte[intColumnSize];
							// Takes the field from the front of the remaining bytes; the rest is
							// kept for the next mapping. Bytes left over after the last mapping
							// are ignored.
							System.arraycopy(bklineByte, 0, tmpWork, 0, intColumnSize);

							//文字列に変換する。
							strIwork = new String(tmpWork, ifmTextExt
									.getCharsetName());

							// 一文字今行から当該項目のバイト数をカットする。
							tmpWork = new byte[bklineByte.length  - intColumnSize];
							System.arraycopy(bklineByte, intColumnSize, tmpWork, 0,
									bklineByte.length  - intColumnSize);
							bklineByte = tmpWork;
						}

						// With quotes on, the quote string is a regex and is stripped once at each
						// end, in both modes.
						strPattern = "^" + ifmTextExt.getQuoteIndName() + "|" + ifmTextExt.getQuoteIndName()	+ "$";
						if (hasQuoteStr)
							strIwork = strIwork.replaceAll(strPattern, "");

						// Reset for each field, so padding rules from one mapping never reach the
						// next. Outside fixed-length text files strPattern stays empty and no
						// padding is stripped.
						strPattern = "";
						strDefaultPadding = "";
						//固定長データの場合
						if (CommonConst.TEXT_IND_FIXED_LENGTH_FILE.equals(ifmTextExt.getTextInd())) {
							//先頭に埋まっている文字を除去するためのの正規表現を作成する。
							if (CommonConst.PADDING_IND_LEFT.equals(ifmTextMappingExt.getPaddingInd())) {
								strPattern = "^" + ifmTextMappingExt.getPaddingCharName() + "*";
								strDefaultPadding = "^ *";
								//末尾は文字が埋まっている文字を除去するための正規表現を作成する。
							} else if (CommonConst.PADDING_IND_RIGHT.equals(ifmTextMappingExt.getPaddingInd())) {
								strPattern = ifmTextMappingExt.getPaddingCharName() + "*$";
								strDefaultPadding = " *$";
							}
						}

						//正規表現が存在する場合
						if (!CommonUtil.isEmpty(strPattern)) {
							//デフォルトの正規表現で先頭または末尾のスペースを除去する。
							strIwork = strIwork.replaceAll(strDefaultPadding, "");
							// Spaces are removed first, then the padding character. With right
							// padding "_", the value "AB__  " becomes "AB__" and then "AB".
							strIwork = strIwork.replaceAll(strPattern, "");
						}

						// Keyed by output column, so when two mappings target the same column the
						// later value is kept.
						columnMap.put(ifmTextMappingExt.getOutColumn(), strIwork);
					}
					// One work row per non-empty line, tagged with the sequence, the line number,
					// the master's process id and form sequence 0.
					iftWork = new IFTWork();
					iftWork.setIfSeq(ifSeq);
					iftWork.setRowSeq(rowNum);
					iftWork.setProcessId(ifmTextExt.getProcessId());
					iftWork.setFormSeq(0);

					for (Map.Entry<String, String> column : columnMap.entrySet()) {
						// Each key is lowercased before being used as the IFTWork field name.
						CommonUtil.setFieldValueByName(iftWork, column.getKey().toLowerCase(), column.getValue());
					}
					//ワークテーブルに登録する。
					getIFTWorkMapper().insert(iftWork);
				}
				rowNum++;
			}
		} catch (IFInnerException e) {
			// The line number is appended to every inner error, including the format errors raised
			// above.
			throw new IFInnerException(e.getMessage() + "行番号：" + rowNum, e);
		} catch (UnsupportedEncodingException e) {
			// Raised when the master's charset name is not supported.
			throw new IFInnerException(MsgCommon.getErrorMessage0002("行番号：" + rowNum), e);
		} finally {
			// The text file is closed on every path, whether parsing succeeds or fails.
			textFile.close();
		}
	}
}
