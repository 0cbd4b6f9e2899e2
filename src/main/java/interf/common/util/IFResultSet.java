package interf.common.util;

import interf.exception.IFRuntimeException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

import javax.sql.DataSource;

import org.springframework.jdbc.datasource.DataSourceUtils;

/**
 * SQL の実行から ResultSet のクローズまでの操作をラップするクラス。<BR>
 */
public class IFResultSet {

    private DataSource dataSource = null;
    private Connection connection = null;
    private Statement statement = null;
    private ResultSet resultSet = null;

    /**
     * IFResultSet を生成します。
     * @param ds DataSource
     * @param sql 実行する SQL 文
     * @param args パラメータ
     * @throws IFRuntimeException DataSourceUtilsが失敗した場合、または SQLException をラップした時
     */
    public IFResultSet(DataSource ds, String sql, Object... args) throws IFRuntimeException {

        try {
            Connection conn = DataSourceUtils.getConnection(ds);
            // Fields are set as each resource opens, so a failure below closes what is open.
            this.dataSource = ds;
            this.connection = conn;
            PreparedStatement pstmt = conn.prepareStatement(sql);
            this.statement = pstmt;
            // Arguments bind 1-based: args[0] goes to position 1.
            for (int i = 1; i <= args.length; i++) {
                pstmt.setObject(i, args[i-1]);
            }

            this.resultSet = pstmt.executeQuery();

        } catch (SQLException e) {
            close();
            throw new IFRuntimeException(e);
        }
    }

    /**
     * ResultSet をクローズします。
     * @throws IFRuntimeException DataSourceUtilsが失敗した場合、または SQLException をラップした時
     */
    public void close() throws IFRuntimeException {
        try {
            // Closed in reverse order of opening: result set, statement, then connection.
            if (this.resultSet != null) {
                this.resultSet.close();
            }
            if (this.statement != null) {
                this.statement.close();
            }
            // releaseConnection closes the connection only when it is not bound to a Spring
            // transaction.
            DataSourceUtils.releaseConnection(this.connection, this.dataSource);
        } catch (SQLException e) {
            throw new IFRuntimeException(e);
        }
    }

    /**
     * 次レコードへ移動します。
     * @return 有効な行が返されるときは true 、そうでない場合は false
     * @throws IFRuntimeException SQLException をラップした時
     */
    public boolean next() throws IFRuntimeException {
        try {
            // Must be called once before the first row can be read.
            return this.resultSet.next();
        } catch (SQLException e) {
            // 不正な操作が実行されると SQLException をラップして返します。
            throw new IFRuntimeException(e);
        }
    }

    /**
     * 指定された列ラベルに対応する現在の ResultSet のオブジェクトを返します。
     * @param columnLabel 列のラベル
     * @return 列の値
     * @throws IFRuntimeException SQLException をラップした時
     */
    public Object getObject(String columnLabel) throws IFRuntimeException {
        try {
            return this.resultSet.getObject(columnLabel);
        } catch (SQLException e) {
            throw new IFRuntimeException(e);
        }
    }

    /**
     * 指定された列のオブジェクト値を返します。
     * @param columnIndex 列の インデックス
     * @return 列の値
     * @throws IFRuntimeException SQLException をラップした時
     */
    public Object getObject(int columnIndex) throws IFRuntimeException {
        try {
            return this.resultSet.getObject(columnIndex);
        } catch (SQLException e) {
            throw new IFRuntimeException(e);
        }
    }

    /**
     * 指定された列の値を String として返します。
     * @param columnLabel 列のラベル
     * @return 列の値
     * @throws IFRuntimeException SQLException をラップした時
     */
    public String getString(String columnLabel) throws IFRuntimeException {
        try {
            return this.resultSet.getString(columnLabel);
        } catch (SQLException e) {
            throw new IFRuntimeException(e);
        }
    }

    /**
     * 指定された列の値を String として返します。
     * @param columnIndex 列の インデックス
     * @return 列の値
     * @throws IFRuntimeException SQLException をラップした時
     */
    public String getString(int columnIndex) throws IFRuntimeException {
        try {
            return this.resultSet.getString(columnIndex);
        } catch (SQLException e) {
            throw new IFRuntimeException(e);
        }
    }

    /**
     * 指定された列の値を int として返します。
     * @param columnLabel 列のラベル
     * @return 列の値
     * @throws IFRuntimeException SQLException をラップした時
     */
    public int getInt(String columnLabel) throws IFRuntimeException {
        try {
            // JDBC returns 0 for SQL NULL; use getObject to tell the two apart.
            return this.resultSet.getInt(columnLabel);
        } catch (SQLException e) {
            throw new IFRuntimeException(e);
        }
    }

    /**
     * 指定された列の値を int として返します。
     * @param columnIndex 列の インデックス
     * @return 列の値
     * @throws IFRuntimeException SQLException をラップした時
     */
    public int getInt(int columnIndex) throws IFRuntimeException {
        try {
            return this.resultSet.getInt(columnIndex);
        } catch (SQLException e) {
            throw new IFRuntimeException(e);
        }
    }

    /**
     * ラップしている ResultSet を返します。
     * @return resultSet
     */
    public ResultSet getResultSet() {
        // The result set stays owned by this wrapper and is closed by close.
        return resultSet;
    }

    /**
     * 指定された列名に対応する現在の ResultSet の値を String として返します。
     * @param columnName 列における名前
     * @return 列における値
     * @throws IFRuntimeException SQLException をラップした時
     */
    public String getStringByColumnName(String columnName) throws IFRuntimeException {
        try {
                String resultValue = null;
            ResultSetMetaData resultMeta = resultSet.getMetaData();
            for (int index = 1; index <= resultMeta.getColumnCount(); index++) {
                 // Compares the column name, not the label, exactly and case-sensitively; the
                 // first match wins.
                 if (resultMeta.getColumnName(index).equals(columnName)) {
                          resultValue = resultSet.getString(index);
                          break;
                }
            }
                // null both when no column matches and when the value is SQL NULL.
                return resultValue;
        }
        catch (SQLException e) {
                throw new IFRuntimeException(e);
        }
    }

}
