/*
 * Runs stored procedures through a JDBC call string of the form "{ ? = call name(?,...)}". The
 * integer return value is bound as OUT parameter 1 and the inputs from position 2 onward. Each
 * call runs in a Spring transaction with PROPAGATION_REQUIRED: it commits on success, and the
 * finally block rolls back whatever was not committed. Array-typed inputs are handed to the
 * subclass through setArrayTypeData. The callSpByIfSeq wrappers build a one-element Integer
 * parameter list. The checkAndCall variants reject blank names before anything is opened.
 */
package interf.common.util;

import interf.common.constant.CommonConst;
import interf.exception.IFInnerException;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.jdbc.datasource.DataSourceUtils;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

/**
 * SPを起動する抽象クラス<BR>
 */
public abstract class ExecSP {

    /**
     * トランザクション管理
     */
    @Autowired
    private DataSourceTransactionManager transactionManager = null;

    /**
     * SPコール
     * @param paramValueList パラメータ値
     * @param paramTypeList パラメータ型
     * @param strStoredName SP名
     * @return SPの戻り値（9:失敗）
     * @throws IFInnerException
     */
    public int callSpBySpParam(List<Object> paramValueList, List<String> paramTypeList, String strStoredName) throws IFInnerException {
        Connection conn = null;
        CallableStatement cs = null;
        // Worked example: three entries in paramTypeList give "{ ? = call SP_A(?,?,?)}", and an
        // empty list gives "{ ? = call SP_A()}".
        StringBuffer strSql = new StringBuffer();
        strSql.append("{ ? = call ");
        strSql.append(strStoredName);
        strSql.append("(");
        // This guard is required: with no parameters the buffer is empty, and substring(0, -1)
        // would throw StringIndexOutOfBoundsException.
        if (paramTypeList.size() > 0) {
            StringBuffer sbSqlparam = new StringBuffer();
            for (int index = 0; index < paramTypeList.size(); index++) {
                sbSqlparam.append("?,");
            }
            // Drops the trailing comma, so "?,?," becomes "?,?".
            strSql.append(sbSqlparam.substring(0, sbSqlparam.length() - 1));
        }
        strSql.append(")");
        strSql.append("}");
        DefaultTransactionDefinition def = new DefaultTransactionDefinition();
        //伝播レベル：PROPAGATION_REQUIRED＝既存のトランザクションがあれば参加し、なければ新しく起動します。
        def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
        //トランザクションを開始します。
        TransactionStatus status = transactionManager.getTransaction(def);
        // The status is obtained before the try, so the finally block can always inspect it; if
        // getTransaction itself throws, nothing has been opened here.
        try {
            //コネクションを取得
            conn = DataSourceUtils.getConnection(transactionManager.getDataSource());
            cs = conn.prepareCall(strSql.toString());
            //戻り値（Out）
            cs.registerOutParameter(1, java.sql.Types.INTEGER);
            //パラーメータ（In）
            if (paramTypeList.size() > 0) {
                // paramTypeList sets the count and order. paramValueList must hold a value at each
                // matching index, and any extra values are ignored. Position is index + 2 because
                // position 1 is the return value, so index 0 binds to position 2.
                for (int index = 0; index < paramTypeList.size(); index++) {
                    // A list type must have the form "List:ROOT", and "ROOT" is passed as the root
                    // element name; a "List" entry without a colon fails at listParam[1].
                    if (paramTypeList.get(index).startsWith("List")) {
                        //配列値
                        String[] listParam = paramTypeList.get(index).split(":");
                        setArrayTypeData(conn, cs, paramValueList.get(index), listParam[1], index + 2);
                    }
                    else {
                        // Any other type string only needs to not start with "List"; the driver
                        // infers the SQL type from the value's Java class.
                        cs.setObject(index + 2, paramValueList.get(index));
                    }
                }
            }
            //SP実行
            cs.execute();
            // Read before commit, which releases the connection.
            int result = cs.getInt(1);
            //SPの実行結果が失敗した場合
            if (CommonConst.SP_ERROR == result) {
                // This exception is thrown before the commit, so the finally rollback undoes the
                // procedure's work; under a joined outer transaction it marks that transaction
                // rollback-only.
                String errMsg = getErrMsg("ストアド実行", strStoredName, paramValueList);
                throw new IFInnerException(errMsg);
            }
            else {
                // Committing completes the status, so the finally block skips the rollback.
                transactionManager.commit(status);
            }
            return result;
        }
        catch (SQLException e) {
            // Launch failures (prepare, bind, execute) use the "ストアド起動" prefix, while a failure
            // result from the procedure uses "ストアド実行".
            String errMsg = getErrMsg("ストアド起動", strStoredName, paramValueList);
            throw new IFInnerException(errMsg, e);
        }
        finally {
            //トランザクションが完了でない場合のみロールバック実装します。
            if (!status.isCompleted()) {
                // This also covers runtime exceptions and the IFInnerException thrown above, not
                // only the SQLException path.
                transactionManager.rollback(status);
            }
            try {
                if (cs != null) {
                    cs.close();
                }
            }
            catch (SQLException e) {
                String errMsg = getErrMsg("ストアド起動", strStoredName, paramValueList);
                // A close failure is only logged, so it never replaces the returned result or an
                // exception already propagating.
                Logger.warn(errMsg, e);
            }
        }
    }

    /**
     * SPコール
     * @param paramValueList パラメータ値
     * @param paramTypeList パラメータ型
     * @param strStoredNames SP名配列
     * @return 最後に実行したSPの戻り値（9:失敗）
     * @throws IFInnerException
     */
    public int callSpBySpParam(List<Object> paramValueList, List<String> paramTypeList, String[] strStoredNames) throws IFInnerException {
        // Holds the name currently being processed, so error messages in catch and finally name
        // the procedure that failed.
        String strStoredName = "";
        Connection conn = null;
        CallableStatement cs = null;
        // Stays 0 when every name is skipped; for example {null, ""} executes nothing, commits,
        // and returns 0.
        int result = 0;
        DefaultTransactionDefinition def = new DefaultTransactionDefinition();
        //伝播レベル：PROPAGATION_REQUIRED＝既存のトランザクションがあれば参加し、なければ新しく起動します。
        def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
        //トランザクションを開始します。
        TransactionStatus status = transactionManager.getTransaction(def);
        try {
            //コネクションを取得
            conn = DataSourceUtils.getConnection(transactionManager.getDataSource());
            // All procedures share one connection and one transaction. The first failure stops the
            // remaining names, and the rollback also undoes the procedures that already succeeded.
            for (String spName : strStoredNames) {
                strStoredName = spName;
                // Null and empty entries are skipped, but strStoredName has already been updated.
                if (spName == null || spName.isEmpty()) {
                    continue;
                }
                // The SQL is rebuilt for each name with the same placeholder count, because only
                // the procedure name differs.
                StringBuffer strSql = new StringBuffer();
                strSql.append("{ ? = call ");
                strSql.append(strStoredName);
                strSql.append("(");
                if (paramTypeList.size() > 0) {
                    StringBuffer sbSqlparam = new StringBuffer();
                    for (int index = 0; index < paramTypeList.size(); index++) {
                        sbSqlparam.append("?,");
                    }
                    strSql.append(sbSqlparam.substring(0, sbSqlparam.length() - 1));
                }
                strSql.append(")");
                strSql.append("}");
                // The previous SP's statement is closed before the next one is prepared.
                if (cs != null) {
                    // Closes the previous procedure's statement before the next one is prepared.
                    cs.close();
                }
                cs = conn.prepareCall(strSql.toString());
                //戻り値（Out）
                cs.registerOutParameter(1, java.sql.Types.INTEGER);
                //パラーメータ（In）
                if (paramTypeList.size() > 0) {
                    for (int index = 0; index < paramTypeList.size(); index++) {
                        if (paramTypeList.get(index).startsWith("List")) {
                            //配列値
                            String[] listParam = paramTypeList.get(index).split(":");
                            setArrayTypeData(conn, cs, paramValueList.get(index), listParam[1], index + 2);
                        }
                        else {
                            cs.setObject(index + 2, paramValueList.get(index));
                        }
                    }
                }
                //SP実行
                cs.execute();
                // The result is overwritten on each iteration, so the value returned belongs to
                // the last procedure executed.
                result = cs.getInt(1);
                //SPの実行結果が失敗した場合
                if (CommonConst.SP_ERROR == result) {
                    String errMsg = getErrMsg("ストアド実行", strStoredName, paramValueList);
                    throw new IFInnerException(errMsg);
                }
            }
            // There is a single commit, reached only after every non-blank name has run without
            // error.
            transactionManager.commit(status);
            return result;

        }
        catch (SQLException e) {
            String errMsg = getErrMsg("ストアド起動", strStoredName, paramValueList);
            throw new IFInnerException(errMsg, e);
        }
        finally {
            //トランザクションが完了でない場合のみロールバック実装します。
            if (!status.isCompleted()) {
                transactionManager.rollback(status);
            }
            try {
                if (cs != null) {
                    cs.close();
                }
            }
            catch (SQLException e) {
                String errMsg = getErrMsg("ストアド起動", strStoredName, paramValueList);
                Logger.warn(errMsg, e);
            }
        }
    }

    /**
     * 配列値をSPに設定
     * @param conn コネクション
     * @param cs ストアド定義
     * @param listValue 配列値
     * @param rootArryName 配列ルート要素名
     * @param index パラメータ値符号
     * @throws SQLException
     */
    protected abstract void setArrayTypeData(Connection conn, CallableStatement cs, Object listValue, String rootArryName, int index) throws SQLException;

    /**
     * IF開始処理のSP（IFシーケンスのみ渡す）を実行します。
     * @param ifSeq IFシーケンス
     * @param spName SP名
     * @return SP実行結果
     * @throws IFInnerException SPが異常終了した場合、SP起動が失敗した場合はこの例外が発生します。
     */
    public int callSpByIfSeq(int ifSeq, String spName) throws IFInnerException {

        // SPパラメータ
        List<Object> paramValueList = new ArrayList<Object>();
        paramValueList.add(Integer.valueOf(ifSeq));

        // SPパラメータの型。SPパラメータの型はすべて"java.lang.Integer"。
        List<String> paramTypeList = new ArrayList<String>();
        // The type string "java.lang.Integer" does not start with "List", so ifSeq is bound
        // through setObject at position 2.
        paramTypeList.add(java.lang.Integer.class.getName());

        return callSpBySpParam(paramValueList, paramTypeList, spName);
    }

    /**
     * IF開始処理のSP（IFシーケンスのみ渡す）を実行します。
     * @param ifSeq IFシーケンス
     * @param spNames SP名配列
     * @return SP実行結果
     * @throws IFInnerException SPが異常終了した場合、SP起動が失敗した場合はこの例外が発生します。
     */
    public int callSpByIfSeq(int ifSeq, String[] spNames) throws IFInnerException {

        // SPパラメータ
        List<Object> paramValueList = new ArrayList<Object>();
        paramValueList.add(Integer.valueOf(ifSeq));

        // SPパラメータの型。SPパラメータの型はすべて"java.lang.Integer"。
        List<String> paramTypeList = new ArrayList<String>();
        paramTypeList.add(java.lang.Integer.class.getName());

        return callSpBySpParam(paramValueList, paramTypeList, spNames);
    }

    /**
     * IF開始処理のSP（IFシーケンスのみ渡す）を実行します。
     * SP名が未設定の場合は例外を発生させます。
     * @param ifSeq IFシーケンス
     * @param spName SP名
     * @return SP実行結果
     * @throws IFInnerException SP名が未設定の場合、SPが異常終了した場合、SP起動が失敗した場合はこの例外が発生します。
     */
    public int checkAndCallSpByIfSeq(int ifSeq, String spName) throws IFInnerException {
        if (CommonUtil.isEmpty(spName)) {
            // Thrown before any transaction or connection is opened.
            throw new IFInnerException(MsgCommon.getErrorMessage0001("起動SP名"), "break");
        }
        return callSpByIfSeq(ifSeq, spName);
    }

    /**
     * IF開始処理のSP（IFシーケンスのみ渡す）を実行します。
     * SP名がすべて未設定の場合は例外を発生させます。
     * @param ifSeq IFシーケンス
     * @param spNames SP名
     * @return SP実行結果
     * @throws IFInnerException SP名が未設定の場合、SPが異常終了した場合、SP起動が失敗した場合はこの例外が発生します。
     */
    public int checkAndCallSpByIfSeq(int ifSeq, String[] spNames) throws IFInnerException {
        // The check passes if at least one entry is non-null and non-empty. For example, {null,
        // "SP_A"} passes and the null is skipped later, while an empty array throws.
        boolean isSpNamesEmpty = true;
        for (String spName: spNames) {
            if (spName != null && !spName.isEmpty()) {
                isSpNamesEmpty = false;
                break;
            }
        }
        if (isSpNamesEmpty) {
            throw new IFInnerException(MsgCommon.getErrorMessage0001("起動SP名"), "break");
        }
        return callSpByIfSeq(ifSeq, spNames);
    }

    /**
     * エラーメッセージを生成
     * @param msgCode メッセージコード
     * @param strStoredName SP名
     * @param paramValueList パラメータ値配列
     * @return エラーメッセージ
     */
    private String getErrMsg(String msgCode, String strStoredName, List<Object> paramValueList) {
        // Builds the MsgCommon prefix followed by "起動SP名:<name>,パラメータ値:<list>", where the list is
        // rendered by toString, such as "[42]" for ifSeq 42.
        StringBuffer sbErrMsg = new StringBuffer();
        sbErrMsg.append(MsgCommon.getErrorMessage0002(msgCode));
        sbErrMsg.append("起動SP名");
        sbErrMsg.append(":");
        sbErrMsg.append(strStoredName);
        sbErrMsg.append(",");
        sbErrMsg.append("パラメータ値");
        sbErrMsg.append(":");
        sbErrMsg.append(paramValueList);
        return sbErrMsg.toString();
    }

}
