/*
 * The helper tells opencsv's CSVWriter which columns to write and in what order. The header uses
 * each mapping entry's output column name, and each row's values are read by the entry's input
 * column name, both in list order.
 */
package interf.service.control;

import au.com.bytecode.opencsv.ResultSetHelper;

import interf.domain.IFMTextMappingExt;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * ＣＳＶ出力データ取得(TextMappingList) ResultSetHelperクラス
 *
 */
public class CsvFileOutputResultSetHelper implements ResultSetHelper {
	/** マスタ設定情報リスト */
	private List<IFMTextMappingExt> ifmTextMappingExtList;

	/** カラム名 */
	private String[] columnNames;

	/**
	 * コンストラクタ
	 *
	 * @param ifmTextMappingExtList
	 *            ＴＥＸＴマスタ設定情報リスト
	 */
	public CsvFileOutputResultSetHelper(
			List<IFMTextMappingExt> ifmTextMappingExtList) {
		this.ifmTextMappingExtList = ifmTextMappingExtList;
		// The header is built once, with one name per mapping entry; an empty mapping list gives
		// an empty header.
		this.columnNames = new String[ifmTextMappingExtList.size()];
		for (int i = 0; i < ifmTextMappingExtList.size(); i++) {
			IFMTextMappingExt ifmTextMappingExt = ifmTextMappingExtList.get(i);
			this.columnNames[i] = ifmTextMappingExt.getOutColumn();
		}
	}

	/**
	 * カラム名取得
	 *
	 * @param resultSet
	 * @return カラム名
	 */
	public String[] getColumnNames(ResultSet resultSet) throws SQLException {
		return columnNames;
	}

	/**
	 * データ列取得
	 *
	 * @param resultSet
	 * @return データ列
	 */
	public String[] getColumnValues(ResultSet resultSet) throws SQLException,
			IOException {
		List<String> result = new ArrayList<String>();
		// MappingListを順番にループして処理する。
		// DBからの取得は列の順序をあることも無いが、Write Fileのとき順番が大事。
		for (IFMTextMappingExt ifmTextMappingExt : this.ifmTextMappingExtList) {
			// Values are fetched by column label, not by position, so the column order of SELECT *
			// does not matter.
			String value = resultSet.getString(ifmTextMappingExt.getInColumn());
			// SQL NULL is written as an empty field rather than the text "null".
			if (value == null) {
				value = "";
			}
			result.add(value);
		}
		return result.toArray(new String[0]);
	}

}
