package interf.common.util;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;

import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;

/**
 * Oracle用Callable Statement呼び出しクラス。
 *
 */
public class OracleExecSP extends ExecSP {
    /**
     * 配列(TABLE)型CallableStatementにデータを設定する処理
     * @param conn connection
     * @param cstmt CallableStatement
     * @param listData List配列
     * @param listDataType List配列タイプ
     * @param index 索引番号
     * @exception SQLException 設定時にエラーが発生した場合の例外
     */
    @Override
    protected void setArrayTypeData(Connection conn, CallableStatement cstmt,
            Object listData, String listDataType, int index) throws SQLException {
        // listDataType must name a SQL collection type visible through conn. The descriptor is
        // looked up again on every call.
        ArrayDescriptor desc = ArrayDescriptor.createDescriptor(listDataType, conn);
        // The driver converts each element of listData to the collection's element type.
        ARRAY paramArray = new ARRAY(desc, conn, listData);
        cstmt.setArray(index, paramArray);
    }

}
