package interf.provider;

import interf.common.util.Logger;
import interf.common.util.MsgCommon;
import interf.dataaccess.IFTHistoryMngMapper;
import interf.domain.IFTHistoryMng;
import interf.domain.IFTHistoryMngSearchCondition;
import interf.domain.IFTHistoryMngUpdateCondition;
import interf.domain.SystemIn;
import interf.exception.IFException;
import interf.exception.IFInnerException;
import interf.sender.control.IRequestSenderController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

/**
 *
 * <p>
 * 外部連携機能プロバイダ.
 * </p>
 */
public class LinkProvider implements ILinkProvider {
    /** 業務間連携のメインノード上で動作するプログラム(外部連携→業務間連携) */
    private IRequestSenderController dbCooperationWithMainSenderController;
    /** 業務間連携のサブノード上で動作するプログラム(外部連携→業務間連携) */
    private IRequestSenderController dbCooperationWithSubSenderController;
    /** レポートプログラム(外部連携→レポート). */
    private IRequestSenderController reportSenderController;
    /** メール送信(外部連携→OCX). */
    private IRequestSenderController mailSenderController;
    /** Fax送信(外部連携→OCX). */
    private IRequestSenderController faxSenderController;
    /** テキスト取込(外部連携→OCX). */
    private IRequestSenderController textInSenderController;
    /** テキスト出力(外部連携→OCX). */
    private IRequestSenderController textOutSenderController;

    /**
     * Injected by type, while the sender controllers arrive through setters. If it is missing,
     * each history method reports the NullPointerException as the generic IFException, because
     * Throwable is caught.
     */
    @Autowired
    private IFTHistoryMngMapper iftHistoryMngMapper;

    /**
     * コンストラクタ.
     */
    public LinkProvider() {
    }

    /**
     * method:業務間連携のメインノード上で動作するプログラム(外部連携→業務間連携)セッタ.
     *
     * @param sender
     *            IRequestSenderController
     */
    public void setDbCooperationWithMainSenderController(IRequestSenderController sender) {
        this.dbCooperationWithMainSenderController = sender;
    }

    /**
     * method:業務間連携のサブノード上で動作するプログラム(外部連携→業務間連携)セッタ.
     *
     * @param sender
     *            IRequestSenderController
     */
    public void setDbCooperationWithSubSenderController(IRequestSenderController sender) {
        this.dbCooperationWithSubSenderController = sender;

    }

    /**
     * method:レポートプログラムセッタ.
     *
     * @param sender
     *            IRequestSenderController
     */
    public void setReportSenderController(IRequestSenderController sender) {
        this.reportSenderController = sender;
    }

    /**
     * method:メール送信(外部連携→OCX)セッタ.
     *
     * @param sender
     *            IRequestSenderController
     */
    public void setMailSenderController(IRequestSenderController sender) {
        this.mailSenderController = sender;
    }

    /**
     * method:Fax送信(外部連携→OCX)セッタ.
     *
     * @param sender
     *            IRequestSenderController
     */
    public void setFaxSenderController(IRequestSenderController sender) {
        this.faxSenderController = sender;
    }

    /**
     * method:テキスト取込(外部連携→OCX)セッタ.
     *
     * @param sender
     *            IRequestSenderController
     */
    public void setTextInSenderController(IRequestSenderController sender) {
        this.textInSenderController = sender;
    }

    /**
     * method:テキスト出力(外部連携→OCX)セッタ.
     *
     * @param sender
     *            IRequestSenderController
     */
    public void setTextOutSenderController(IRequestSenderController sender) {
        this.textOutSenderController = sender;
    }

    /**
     * 業務間連携のメインノード上で動作するプログラム(外部連携→業務間連携).
     *
     * @param systemIn
     *            システムIN情報
     * @return 履歴番号.
     * @throws IFException
     *             IF内部例外
     * @see interf.provider.ILinkProvider#dbCooperationWithMain(SystemIn)
     */
    public int dbCooperationWithMain(SystemIn systemIn) throws IFException {
        // Every entry point delegates to baseExecute with its own controller. An unset controller
        // shows up as the generic internal-error IFException when called, not at wiring time.
        return baseExecute(dbCooperationWithMainSenderController, systemIn);
    }

    /**
     * 業務間連携のサブノード上で動作するプログラム(外部連携→業務間連携).
     *
     * @param in
     *            システムIN情報.
     * @throws IFException
     *             IF内部例外
     * @return 履歴番号.
     * @see interf.provider.ILinkProvider#dbCooperationWithSub(SystemIn)
     */
    public int dbCooperationWithSub(SystemIn in) throws IFException {
        return baseExecute(dbCooperationWithSubSenderController, in);
    }

    /**
     * レポートプログラム呼出(外部連携→レポートプログラム).
     *
     * @param systemIn
     *            システムIN情報.
     * @return 履歴番号.
     * @throws IFException
     *             IF内部例外
     */
    public int report(SystemIn systemIn) throws IFException {
        return baseExecute(reportSenderController, systemIn);
    }

    /**
     * Fax送信(外部連携→OCX) .
     *
     * @param systemIn
     *            システムIN情報.
     * @return 履歴番号.
     * @throws IFException
     *             IF内部例外
     */
    public int fax(SystemIn systemIn) throws IFException {
        return baseExecute(faxSenderController, systemIn);
    }

    /**
     * メール送信(外部連携→OCX) .
     *
     * @param systemIn
     *            システムIN情報.
     * @return 履歴番号.
     * @throws IFException
     *             IF内部例外
     * @see interf.provider.ILinkProvider#mail(SystemIn)
     */
    public int mail(SystemIn systemIn) throws IFException {
        return baseExecute(mailSenderController, systemIn);
    }

    /**
     * テキスト出力（外部連携→OCX） .
     *
     * @param systemIn
     *            システムIN情報.
     * @return 履歴番号.
     * @throws IFException
     *             IF内部例外
     */
    public int textOut(SystemIn systemIn) throws IFException {
        return baseExecute(textOutSenderController, systemIn);
    }

    /**
     * テキスト取込（外部連携→OCX） .
     *
     * @param systemIn
     *            システムIN情報.
     * @return 履歴番号.
     * @throws IFException
     *             IF内部例外
     */
    public int textIn(SystemIn systemIn) throws IFException {
        return baseExecute(textInSenderController, systemIn);
    }

    /**
     * IFT_HISTORY_MNG更新.
     *
     * @param iftHistoryMngUpdCon 更新条件
     * @return 更新件数.
     */
    public int updateIFTHistoryMng(IFTHistoryMngUpdateCondition iftHistoryMngUpdCon) throws IFException {
        int result = 0;
        try {
            // Any failure from the mapper, checked or not, is logged as fatal and rethrown as
            // IFException with the generic internal-error message, keeping the cause.
            result = iftHistoryMngMapper.updateIFTHistoryMngByMap(iftHistoryMngUpdCon);

        } catch (Throwable e) {
            // 「フレームワーク内で予期せぬ内部エラーが発生しました。
            // Exception: {0}」
            String msg = MsgCommon.getErrorMessage0013("IF側API");
            Logger.fatal(msg, e);
            throw new IFException(msg, e);
        }
        // 対象レコードが存在しない場合
        if (result == 0) {
            // 「更新に失敗しました。 条件:{0}」
            throw new IFException(MsgCommon.getErrorMessage0007("履歴管理情報", iftHistoryMngUpdCon.toString()));
        }
        // Only a nonzero count reaches here. Zero matched rows is an IFException naming the
        // condition through its toString.
        return result;
    }

    /**
     * 出力通信履歴情報取得.
     *
     * @param condition
     *            取得条件
     * @return List<IFTHistoryMng>
     * @throws IFException
     *             IF内部例外
     * @see interf.provider.ILinkProvider#getIFTHistoryMngList(IFTHistoryMngSearchCondition)
     */
    public List<IFTHistoryMng> getIFTHistoryMngList(IFTHistoryMngSearchCondition condition) throws IFException {

        List<IFTHistoryMng> list = null;

        try {
            // Unlike the key-list overloads, the condition is passed straight through with no null
            // or empty check, and the mapper's list is returned unchanged.
            list = iftHistoryMngMapper.getIFTHistoryMngList(condition);
        } catch (Throwable e) {
            // 「フレームワーク内で予期せぬ内部エラーが発生しました。
            // Exception: {0}」
            String msg = MsgCommon.getErrorMessage0013("IF側API");
            Logger.fatal(msg, e);
            throw new IFException(msg, e);
        }
        return list;
    }

    /**
     * 出力通信履歴情報取得(ForEclipse).
     *
     * @param iftHistoryMngList
     *            取得条件
     * @param hasFile
     *            ファイル集合有無区分
     * @param columnOrder
     *            キー項目(カラム名)
     * @return List<IFTHistoryMng>
     * @throws IFException
     *             IF内部例外
     * @see interf.provider.ILinkProvider#getIFTHistoryMngList(List, boolean, String)
     */
    public List<IFTHistoryMng> getIFTHistoryMngList(List<IFTHistoryMng> iftHistoryMngList, boolean hasFile,
        String columnOrder) throws IFException {
        // ForEclipseはisKeyListOnlyをfalseで呼び出す
        return getIFTHistoryMngList(iftHistoryMngList, false, hasFile, columnOrder);
    }

    /**
     * 出力通信履歴情報取得.
     *
     * @param iftHistoryMngList
     *            取得条件
     * @param isKeyListOnly true:主キーリストのみ false:キー以外全データリスト
     * @param hasFile ファイル集合有無区分
     * @param columnOrder
     *            キー項目(カラム名)
     * @return List<IFTHistoryMng>
     * @throws IFException
     *             IF内部例外
     */
    private List<IFTHistoryMng> getIFTHistoryMngList(List<IFTHistoryMng> iftHistoryMngList, boolean isKeyListOnly,
        boolean hasFile, String columnOrder) throws IFException {

        List<IFTHistoryMng> list = null;

        try {
            // 主キー未設定の場合は空リストを返す
            if (iftHistoryMngList == null || iftHistoryMngList.size() == 0) {
                // A null or empty key list returns a fresh empty list without touching the
                // database, so callers never get null in this case.
                return new ArrayList<IFTHistoryMng>();
            }

            // The mapper receives only this map, so these four key strings must stay in step with
            // the names it reads.
            HashMap<String, Object> conditionMap = new HashMap<String, Object>();
            // ファイル集合区分
            conditionMap.put("hasFile", hasFile);
            // 主キーリストのみ区分
            conditionMap.put("isKeyListOnly", isKeyListOnly);
            // 主キーリスト
            conditionMap.put("iftHistoryMngList", iftHistoryMngList);
            // 指定項目リスト情報(ForOCX)
            conditionMap.put("columnOrder", columnOrder);

            list = iftHistoryMngMapper.getIFTHistoryMngListByMap(conditionMap);

        } catch (Throwable e) {
            // 「フレームワーク内で予期せぬ内部エラーが発生しました。
            // Exception: {0}」
            String msg = MsgCommon.getErrorMessage0013("IF側API");
            Logger.fatal(msg, e);
            throw new IFException(msg, e);
        }
        return list;
    }

    /**
     * 出力通信履歴情報取得(ForOCX).
     *
     * @param iftHistoryMngList
     *            取得条件
     * @param columnOrder
     *            キー項目(カラム名)
     * @throws IFException
     *             IF内部例外
     * @return List<IFTHistoryMng>
     * @see interf.provider.ILinkProvider#getIFTHistoryMngList(List, String)
     */
    public List<IFTHistoryMng> getIFTHistoryMngList(List<IFTHistoryMng> iftHistoryMngList, String columnOrder)
        throws IFException {

        // The OCX form fixes isKeyListOnly to true and hasFile to false. The Eclipse form fixes
        // isKeyListOnly to false and passes hasFile on.
        return getIFTHistoryMngList(iftHistoryMngList, true, false, columnOrder);
    }

    /**
     * 出力通信履歴情報取得(ForOCX).
     *
     * @param ifSeq
     *            シーケンス.
     * @return 履歴情報.
     * @throws IFException
     *             IF内部例外
     */
    public IFTHistoryMng getIFTHistoryMng(int ifSeq) throws IFException {
        IFTHistoryMng iftHistoryMng = null;
        List<IFTHistoryMng> iftHistoryMngList = new ArrayList<IFTHistoryMng>();
        // The lookup reuses the OCX list path with one key row carrying only ifSeq and with
        // columnOrder null.
        IFTHistoryMng iftHistoryMngKey = new IFTHistoryMng();
        iftHistoryMngKey.setIfSeq(ifSeq);
        iftHistoryMngList.add(iftHistoryMngKey);
        iftHistoryMngList = getIFTHistoryMngList(iftHistoryMngList, true, null);
        if (iftHistoryMngList != null && iftHistoryMngList.size() > 0) {
            // Only the first row is returned and any further matches are ignored. No match, or a
            // null list from the mapper, gives null.
            iftHistoryMng = iftHistoryMngList.get(0);
        }

        return iftHistoryMng;
    }

    /**
     * 要求動作：要求送信。
     *
     * @param controller
     *            送信コントローラ
     * @param systemIn
     *            システムIN情報
     * @return 履歴番号
     * @throws IFException
     *             IF内部例外
     */
    private int baseExecute(IRequestSenderController controller, SystemIn systemIn) throws IFException {
        // The IFInnerException clause must stay first, because Java rejects a catch that follows
        // one for its supertype. Inner errors keep their own message at error level. Anything
        // else, including a NullPointerException from an unset controller, gets the generic
        // message at fatal level.
        try {
            // 要求送信処理。
            return controller.execute(systemIn);
        } catch (IFInnerException e) {
            // ログメッセージの出力(E)
            Logger.error(e.getMessage(), e);
            throw new IFException(e);
        } catch (Throwable e) {
            // 「フレームワーク内で予期せぬ内部エラーが発生しました。
            // Exception: {0}」
            String msg = MsgCommon.getErrorMessage0013("IF側API");
            Logger.fatal(msg, e);
            throw new IFException(msg, e);
        }
    }
}
