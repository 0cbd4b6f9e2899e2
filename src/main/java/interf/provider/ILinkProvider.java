package interf.provider;

import interf.domain.IFTHistoryMng;
import interf.domain.IFTHistoryMngSearchCondition;
import interf.domain.IFTHistoryMngUpdateCondition;
import interf.domain.SystemIn;
import interf.exception.IFException;

import java.util.List;

/**
 *
 * <p>
 * 外部連携機能プロバイダ.
 * </p>
 */

public interface ILinkProvider {

    /**
     * 業務間連携のメインノード上で動作するプログラム(外部連携→業務間連携).
     *
     * @param systemIn
     *            システムIN情報
     * @return 履歴番号.
     */
    int dbCooperationWithMain(SystemIn systemIn) throws IFException;

    /**
     * 業務間連携のサブノード上で動作するプログラム(外部連携→業務間連携).
     *
     * @param in
     *            システムIN情報.
     * @return 履歴番号.
     */
    int dbCooperationWithSub(SystemIn in) throws IFException;

    /**
     * レポートプログラム呼出(外部連携→レポートプログラム).
     *
     * @param systemIn
     *            システムIN情報.
     * @return 履歴番号.
     * @throws IFException
     *             IF内部例外
     */
    int report(SystemIn systemIn) throws IFException;

    /**
     * Fax送信(外部連携→OCX) .
     *
     * @param systemIn
     *            システムIN情報.
     * @return 履歴番号.
     * @throws IFException
     *             IF内部例外
     */
    int fax(SystemIn systemIn) throws IFException;

    /**
     * メール送信(外部連携→OCX) .
     *
     * @param systemIn
     *            システムIN情報.
     * @return 履歴番号.
     * @throws IFException
     *             IF内部例外
     */
    int mail(SystemIn systemIn) throws IFException;

    /**
     * テキスト出力（外部連携→OCX） .
     *
     * @param systemIn
     *            システムIN情報.
     * @return 履歴番号.
     * @throws IFException
     *             IF内部例外
     */
    int textOut(SystemIn systemIn) throws IFException;

    /**
     * テキスト取込（外部連携→OCX） .
     *
     * @param systemIn
     *            システムIN情報.
     * @return 履歴番号.
     * @throws IFException
     *             IF内部例外
     */
    int textIn(SystemIn systemIn) throws IFException;

    /**
     * 出力通信履歴情報取得.
     *
     * @param condition
     *            取得条件
     * @return List<IFTHistoryMng>
     * @throws IFException
     *             IF内部例外
     */
    List<IFTHistoryMng> getIFTHistoryMngList(IFTHistoryMngSearchCondition condition) throws IFException;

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
     */
    List<IFTHistoryMng> getIFTHistoryMngList(List<IFTHistoryMng> iftHistoryMngList, boolean hasFile,
        String columnOrder) throws IFException;

    /**
     * 出力通信履歴情報取得(ForOCX).
     *
     * @param iftHistoryMngList
     *            取得条件
     * @param columnOrder
     *            キー項目(カラム名)
     * @return List<IFTHistoryMng>
     * @throws IFException
     *             IF内部例外
     */
    List<IFTHistoryMng> getIFTHistoryMngList(List<IFTHistoryMng> iftHistoryMngList, String columnOrder)
        throws IFException;

    /**
     * 出力通信履歴情報取得(ForOCX).
     *
     * @param ifSeq
     *            シーケンス.
     * @return 履歴情報.
     * @throws IFException
     *             IF内部例外
     */
    IFTHistoryMng getIFTHistoryMng(int ifSeq) throws IFException;

    /**
     * IFT_HISTORY_MNG更新.
     *
     * @param iftHistoryMngUpdCon 更新条件
     * @return 更新件数.
     */
    int updateIFTHistoryMng(IFTHistoryMngUpdateCondition iftHistoryMngUpdCon) throws IFException;
}
