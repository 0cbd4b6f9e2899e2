/*
 * Handles one outbound request from start to finish. It looks up the interface master for the
 * caller's node and process ID and checks the online/batch mode. It then numbers and inserts a
 * history record, runs the configured stored procedure, commits, and only after that hands the
 * record to the sender for the target node. execute is final and fixes this order; subclasses
 * change single steps through the protected methods, as TextInSenderController does by making
 * callSpCommon empty. Stored-procedure arguments are taken from SystemIn's spParam map, following
 * the IFMStoredParam definitions in the order the mapper returns them.
 */
package interf.sender.control;

import interf.common.constant.CommonConst;
import interf.common.constant.EnumConst;
import interf.common.util.CommonUtil;
import interf.common.util.ExecSP;
import interf.common.util.Logger;
import interf.common.util.MsgCommon;
import interf.dataaccess.IFMInterfaceMapper;
import interf.dataaccess.IFMStoredParamMapper;
import interf.dataaccess.IFTHistoryMngMapper;
import interf.domain.IFMInterface;
import interf.domain.IFMStoredParam;
import interf.domain.IFTHistoryMng;
import interf.domain.IFTHistoryMngExt;
import interf.domain.MasterIndentify;
import interf.domain.SystemIn;
import interf.exception.IFInnerException;
import interf.sender.ISender;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

/**
 * The injected mappers and execSP share the transaction opened by transactionManager in execute,
 * provided they use the same DataSource.
 */
public class BaseSenderController implements IRequestSenderController {

    /** RDB関連 */
    @Autowired
    private ExecSP execSP;

    /** IFMインタフェースマスタRDB関連 */
    @Autowired
    private IFMInterfaceMapper ifmInterfaceMapper;

    /** 共通IF履歴関連 */
    @Autowired
    private IFTHistoryMngMapper iftHistoryMngMapper;

    /** 外部連携パラメータ情報関連 */
    @Autowired
    private IFMStoredParamMapper ifmStoredParamMapper;

    /** ログ情報セットList */
    private List<String> noteParamNameList;

    /**
     * @param noteParamNameList
     *            セットする noteParamNameList
     */
    public void setNoteParamNameList(List<String> noteParamNameList) {
        // Must be set before execute, because insertIFTHistoryMng loops over this list directly.
        this.noteParamNameList = noteParamNameList;
    }

    /**
     * The transaction is handled by hand here rather than declaratively, so commit can happen
     * between the stored procedure and the send.
     */
    @Autowired
    private DataSourceTransactionManager transactionManager;

    /**
     * Returns the new history sequence number. It only returns normally after a successful insert,
     * stored-procedure call, commit and send.
     */
    public final int execute(SystemIn systemIn) throws IFInnerException {

        // トランザクション伝搬特性は「PROPAGATION_REQUIRED」
        DefaultTransactionDefinition def = new DefaultTransactionDefinition();
        // REQUIRED joins a caller's open transaction if there is one; in that case the commit
        // below does not commit the outer transaction.
        def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
        TransactionStatus status = transactionManager.getTransaction(def);

        // Stays null only on paths that throw, so the final getIfSeq call always has a record.
        IFTHistoryMngExt iftHistoryMngExt = null;
        try {
            // 3.1.1履歴管理情報の新規登録
            // (1)入力引数説明
            // a.SystemIn
            // (2)出力引数説明
            // a.履歴番号
            iftHistoryMngExt = insertIFTHistoryMng(systemIn);
            // A null result means the user ID and the master's online/batch flag did not match;
            // nothing was inserted, and the rollback below discards the sequence lookup's
            // transaction.
            if (iftHistoryMngExt == null) {
                // Thrown inside the try, so it is caught below, logged, and rethrown wrapped.
                throw new IFInnerException(MsgCommon.getErrorMessage0009("履歴管理情報"));
            }

            // 3.3.3共通SPの実行
            callSpCommon(iftHistoryMngExt);

            // 業務側のsp起動結果が0件の場合でもinsertは成功するから、commitする。
            transactionManager.commit(status);

            // *********** 4.要求送信処理
            sendRequest(iftHistoryMngExt);

        } catch (IFInnerException e) {
            // After the commit the status is completed, so a failure in sendRequest leaves the
            // committed history row in place and skips the rollback.
            if (!status.isCompleted()) {
                transactionManager.rollback(status);
            }

            // ログメッセージの出力(E)
            writeErrorLog(e.getMessage(), e);
            // Every IFInnerException from the steps above leaves this method with the same
            // message, and the original is kept as the cause.
            throw new IFInnerException(MsgCommon.getErrorMessage0002("依頼送信"), "break", e);
        } finally {
            // Covers runtime exceptions that the catch above does not handle, such as a null
            // pointer in parameter mapping, so the transaction is never left open.
            if (!status.isCompleted()) {
                transactionManager.rollback(status);
            }
        }
        // 5.出力引数の設定
        return iftHistoryMngExt.getIfSeq();
    }

    /**
     * 3.3.3 共通SP実行.
     *
     * @param iftHistoryMngExt IFTHistoryMngExt
     * @throws IFInnerException IFInnerException
     */
    protected void callSpCommon(IFTHistoryMngExt iftHistoryMngExt) throws IFInnerException {
        // 0.前置チェック処理
        if (CommonUtil.isEmpty(iftHistoryMngExt.getExecStoredName())) {
            // 「{0}が設定されていません。」
            throw new IFInnerException(MsgCommon.getErrorMessage0001("起動SP名"));
        }
        // 1.外部連携SPを起動
        execSP.callSpBySpParam(iftHistoryMngExt.getParamValueList(), iftHistoryMngExt.getParamTypeList(),
            iftHistoryMngExt.getExecStoredName());

    }

    /**
     * 4. 要求送信処理
     *
     * @param iftHistoryMng
     *            履歴情報ステータス
     * @throws IFInnerException
     *             IF内部例外
     */
    protected void sendRequest(IFTHistoryMng iftHistoryMng) throws IFInnerException {

        // ４．１要求先ノードに対応するSenderのsendRequest(IFTHistoryMng
        // iftHistoryMng)メソッドを呼ぶ。
        ISender sender = CommonUtil.getSender(iftHistoryMng.getReqToNode());

        // The sender is chosen by the record's target node; any IFInnerException it throws reaches
        // execute after the commit.
        sender.sendRequest(iftHistoryMng);
    }

    /**
     * 3.1.1履歴管理情報の新規登録.
     *
     * @param systemInParam SystemIn
     * @return IFTHistoryMngExt
     * @throws IFInnerException IFInnerException
     */
    protected IFTHistoryMngExt insertIFTHistoryMng(SystemIn systemInParam) throws IFInnerException {

        // (1)SystemIn入力引数のクローンの生成
        SystemIn systemIn = systemInParam.clone();

        // (2)出力引数インスタンスの設定.
        IFTHistoryMngExt iftHistoryMngExt = null;

        // 3.1.1.1.インタフェースマスタ情報の取得
        IFMInterface ifmInterface = getIFMInterface(systemIn);

        // 3.1.1.2.チェック処理
        // 外部連携に呼出し対応する外部連携Masterのレコードの
        // 要求先ノードIDカラムが、null（識別コード不整合エラ―）の場合、
        if (CommonUtil.isEmpty(ifmInterface.getReqToNode())) {
            // Checked before a sequence number is taken, so a master row with no target node
            // consumes no sequence value.
            throw new IFInnerException(MsgCommon.getErrorMessage0004("要求先ノードID"));
        }

        // ユーザIDがバッチの場合
        if ("batch".equals(systemIn.getUserId())) {
            // バッチ実行区分がバッチ(2)以外の場合
            if (!CommonConst.CODE_BATCH.equals(ifmInterface.getOnBatchInd())) {
                // Example: user ID "batch" with a master flagged online returns null here, and
                // execute turns that into an exception.
                return iftHistoryMngExt;
            }
        } else {
            // バッチ実行区分はオンライン(1)以外の場合
            if (!CommonConst.CODE_ONLINE.equals(ifmInterface.getOnBatchInd())) {
                // Any other user needs the online flag; a batch-flagged master yields null before
                // any sequence is taken.
                return iftHistoryMngExt;
            }
        }

        // 3.1.1.3.採番処理
        iftHistoryMngExt = new IFTHistoryMngExt();
        // 履歴番号のシーケンスを採番。
        int ifSeq = iftHistoryMngMapper.getIFTHistoryMngSequence();
        // 採番されたシーケンスを[履歴番号]に設定。
        iftHistoryMngExt.setIfSeq(ifSeq);

        // 3.1.1.4端末IDの取得
        // SystemInから「要求元ノードID」を設定。
        iftHistoryMngExt.setReqFromNode(systemIn.getFromNode());

        // 取得したインタフェースマスタ情報から「要求先ノードID」を設定。
        iftHistoryMngExt.setReqToNode(ifmInterface.getReqToNode());

        // 取得したインタフェースマスタ情報から「応答要否区分」のチェックは1の場合、
        if (CommonConst.RESP_IND_ANSWER.equals(ifmInterface.getRespInd())) {
            // SystemInの要求元ノードを「応答先ノードID」に設定。
            iftHistoryMngExt.setRtnNode(systemIn.getFromNode());
        } else {
            // 上記以外の場合、「応答先ノード」対象カラムに【null】を設定。
            iftHistoryMngExt.setRtnNode(null);
        }

        // 取得したインタフェースマスタ情報から「応答要否区分」を設定。
        iftHistoryMngExt.setRespInd(ifmInterface.getRespInd());

        // SystemInから「プロセスID」を設定。
        iftHistoryMngExt.setProcessId(systemIn.getProcessId());

        // 3.1.1.5.ユーザーIDの取得
        // SystemInから「ユーザID」を設定。
        iftHistoryMngExt.setReqUserId(systemIn.getUserId());

        // 3.1.1.6パラメータ群の取得
        // 取得したインタフェースマスタ情報から「起動SP名」を設定。
        iftHistoryMngExt.setExecStoredName(ifmInterface.getExecStoredName());

        // The map comes from the clone; adding p_IF_SEQ and p_PROCESS_ID lets stored-parameter
        // definitions that name these keys receive the new sequence and process ID.
        Map<String, Object> map = systemIn.getSpParam();

        map.put("p_IF_SEQ", iftHistoryMngExt.getIfSeq());
        map.put("p_PROCESS_ID", systemIn.getProcessId());

        // Must run after the two puts above, or those keys would be missing from the parameter
        // string and value list.
        setParamStr(systemIn, iftHistoryMngExt);

        // 3.1.1.7.状態情報の設定
        // 取得したインタフェースマスタ情報から「応答起動SP名」を設定。
        iftHistoryMngExt.setRespStoredName(ifmInterface.getRespStoredName());
        // 履歴情報の状態ステータスを「未処理」に設定。
        iftHistoryMngExt.setProcessStatus(EnumConst.PROCESS_STATUS.UNSETTLED.getValue());
        // 取得したインタフェースマスタ情報から「バッチ実行区分」を設定。
        iftHistoryMngExt.setOnBatchInd(ifmInterface.getOnBatchInd());

        // Same spParam map as above, so the note fields can also pick up p_IF_SEQ or p_PROCESS_ID
        // if those names are listed.
        Map<String, Object> spMap = systemIn.getSpParam();
        // Example: the entry "Note1" is looked up as "NOTE1", then as "note1" if that key is
        // absent; a found non-null value is set on field "note1". A key stored in mixed case such
        // as "Note1" is never matched.
        for (String noteParamName : noteParamNameList) {
            // パラメータ名が大文字・小文字どちらで登録されていても値を取れるようにする
            // 値がnullの場合は設定しない

            // まず大文字で探す
            noteParamName = noteParamName.toUpperCase();
            // Only the upper-case form is checked for presence; a missing lower-case key simply
            // yields null, and nothing is set.
            if (!spMap.containsKey(noteParamName)) {
                // 無ければ小文字で探す
                noteParamName = noteParamName.toLowerCase();
            }
            // A key that is present but maps to null is skipped, so the field keeps its default.
            if (spMap.get(noteParamName) != null) {
                // The field name is always passed in lower case, whatever case the map key used.
                CommonUtil.setFieldValueByName(iftHistoryMngExt, noteParamName.toLowerCase(),
                    spMap.get(noteParamName));
            }
        }

        // 3.1.1.9.更新情報の追加
        iftHistoryMngExt.setLastUpdUserId(systemIn.getUserId());
        // The same caller ID fills both the registering and the last-updating user on insert.
        iftHistoryMngExt.setRegUserId(systemIn.getUserId());

        // 3.1.1.10事前起動SP、事後起動SP、事前応答SP、事後応答SPの設定
        iftHistoryMngExt.setBeforeExecStoredName(ifmInterface.getBeforeExecStoredName());
        // These hook procedure names are copied as they are from the master, including nulls;
        // nothing in this class runs them.
        iftHistoryMngExt.setAfterExecStoredName(ifmInterface.getAfterExecStoredName());
        iftHistoryMngExt.setBeforeRespStoredName(ifmInterface.getBeforeRespStoredName());
        iftHistoryMngExt.setAfterRespStoredName(ifmInterface.getAfterRespStoredName());

        // 3.1.1.11.通信履歴管理情報の登録
        iftHistoryMngMapper.insert(iftHistoryMngExt);

        // (7)リターンの設定
        return iftHistoryMngExt;
    }

    /**
     * Looks up the master row keyed on the caller's from-node as IF indicator plus the process ID;
     * a missing row throws with that key in the message.
     */
    private IFMInterface getIFMInterface(SystemIn systemIn) throws IFInnerException {
        IFMInterface ifmInterface;
        MasterIndentify masterIndentify = new MasterIndentify();
        masterIndentify.setIfInd(systemIn.getFromNode());
        // 共通IFプロセスID設定
        masterIndentify.setProcessId(systemIn.getProcessId());
        // Runs before any validation, so an unknown node/process pair fails before the target-node
        // check.
        ifmInterface = ifmInterfaceMapper.getByPK(masterIndentify);
        // 取得した外部連携Masterのレコードがnullの場合、
        if (ifmInterface == null) {
            // 「{0}が登録されていません。 条件:{1}」
            String errMsg = MsgCommon.getErrorMessage0003("外部連携マスタ", masterIndentify.toString());
            // IF内部例外をスロー
            throw new IFInnerException(errMsg);
        }
        // アウト引数：外部連携マスタ情報を返す。
        return ifmInterface;
    }

    /**
     * ストアドパラメータ定義に従い、パラメータ文字列・値リスト・型リストを設定する.
     *
     * @param systemIn
     * @param iftHistoryMngExt
     */
    private void setParamStr(SystemIn systemIn, IFTHistoryMngExt iftHistoryMngExt) {
        // ストアドパラメータ定義を取得。
        MasterIndentify masterIndentify = new MasterIndentify();
        masterIndentify.setIfInd(systemIn.getFromNode());
        masterIndentify.setProcessId(systemIn.getProcessId());

        // The definitions drive both the order and the count of arguments; spMap keys that no
        // definition names are ignored.
        List<IFMStoredParam> list = ifmStoredParamMapper.getListByMasterIndentify(masterIndentify);

        // Stays empty when there are no definitions, and then both lists stay empty as well.
        String paramStr = "";
        Map<String, Object> spMap = systemIn.getSpParam();
        List<Object> paramValueList = new ArrayList<Object>();
        List<String> paramTypeList = new ArrayList<String>();
        // セットリストすべて取得
        if (list.size() > 0) {
            StringBuffer sbParamStr = new StringBuffer();
            for (IFMStoredParam ifmStoredParam : list) {
                //配列場合
                if (CommonConst.STORED_PARAM_ARRAY_IND.equals(ifmStoredParam.getStoredParamArrayInd())) {
                    // Array parameters are typed "List:" plus the stored type, so execSP can tell
                    // them apart from scalar ones.
                    paramTypeList.add("List:" + ifmStoredParam.getStoredParamType());

                    // A missing key or a non-List value both give the text "null" and a null
                    // argument; the type entry is still added, so the lists stay aligned.
                    if (spMap.get(ifmStoredParam.getStoredParamName()) instanceof List) {
                        List<Object> objList = (List<Object>) spMap.get(ifmStoredParam.getStoredParamName());
                        sbParamStr.append(objList.toString());

                        // The list is handed to execSP as an Object array, not as the List itself.
                        paramValueList.add(objList.toArray());
                    } else {
                        sbParamStr.append("null");
                        paramValueList.add(null);
                    }
                } else {
                    // StringBuffer appends a missing key's null value as the text "null".
                    sbParamStr.append(spMap.get(ifmStoredParam.getStoredParamName()));
                    paramTypeList.add(ifmStoredParam.getStoredParamType());
                    paramValueList.add(spMap.get(ifmStoredParam.getStoredParamName()));
                }
                // Example: A=1, B=[x, y] and C missing build "1:[x, y]:null:"; the substring below
                // drops the trailing colon.
                sbParamStr.append(":");
            }
            // 最後の「：」を削除
            paramStr = sbParamStr.substring(0, sbParamStr.length() - 1);
        }

        // 外部連携NO(パラメータ)カラムのサイズはvarchar(2000)
        paramStr = paramStr.length() > CommonConst.MAX_DB_STR_LENGTH ? paramStr.substring(0, CommonConst.MAX_DB_STR_LENGTH) : paramStr;

        // paramStr is only the text stored in the history row; callSpCommon uses the two lists,
        // which hold one entry per definition in the same order.
        iftHistoryMngExt.setParamStr(paramStr);
        iftHistoryMngExt.setParamValueList(paramValueList);
        iftHistoryMngExt.setParamTypeList(paramTypeList);
    }

    /**
     * Protected so a subclass can reroute the error log that execute writes on failure.
     */
    protected void writeErrorLog(String msgInfo, Throwable e) {
        Logger.error(msgInfo, e);
    }

    protected void writeDebugLog(String msgInfo) {
        Logger.debug(msgInfo);
    }

    /**
     * Builds the same from-node/process-ID key that getIFMInterface and setParamStr build inline.
     */
    protected MasterIndentify getMasterIndentify(SystemIn systemIn) {
        MasterIndentify masterIndentify = new MasterIndentify();
        masterIndentify.setIfInd(systemIn.getFromNode());
        masterIndentify.setProcessId(systemIn.getProcessId());
        return masterIndentify;
    }
}
