/*
 * Loads a delivery-date CSV file into the work table inside one transaction, then records the file
 * name on the history row, commits, and removes the file. Rows whose order is not found for their
 * system company code are dropped while reading. Kept rows are grouped by order number in file
 * order. Each order gets one confirm mark, one next answer branch number and one order branch
 * number, shared by all of its rows. If an IFInnerException occurs, the work is rolled back,
 * logged, and the history row is set to error.
 */
package interf.service.control.misumi;

import au.com.bytecode.opencsv.CSVReader;

import interf.common.constant.CommonConst;
import interf.common.constant.EnumConst;
import interf.common.util.IFDirectory;
import interf.common.util.IFFile;
import interf.common.util.MsgCommon;
import interf.common.util.TextFile;
import interf.dataaccess.DeliveryDateInMapper;
import interf.domain.DeliveryConfiremDetail;
import interf.domain.IFMTextExt;
import interf.domain.IFTHistoryMng;
import interf.domain.IFTWork;
import interf.domain.Order;
import interf.domain.misumi.MisumiDeliveryDate;
import interf.exception.IFInnerException;
import interf.service.control.TextFileOutputController;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

/**
 * 配送日連絡
 */
public class MisumiDeliveryDateFileInputController extends TextFileOutputController {

    /**
     * Mapper for order lookups, branch numbers and earlier delivery confirmations used while
     * building work rows.
     */
    @Autowired
    private DeliveryDateInMapper deliveryDateInMapper;

    @Override
    protected void baseServiceLogic(final IFTHistoryMng iftHistoryMng)
            throws IFInnerException {
        // トランザクション定義
        DefaultTransactionDefinition def = new DefaultTransactionDefinition();
        // REQUIRED joins a caller's transaction if one exists; otherwise a new one is started.
        def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
        // トランザクション取得
        TransactionStatus status = getTransactionManager().getTransaction(def);
        try {
            // The text-interface settings for this history row give the directory, file name
            // pattern, encoding and delimiter settings.
            IFMTextExt ifmTextExt = getIFMText(iftHistoryMng);
            IFDirectory directory = new IFDirectory(ifmTextExt.getFilePath());
            // Only the first matching file is handled per run; when none is found nothing is
            // written, and the finally block rolls back the unused transaction.
            IFFile file = directory.getFirstFile(ifmTextExt.getFileName());
            if (file != null) {
                TextFile textFile = new TextFile(ifmTextExt.getFilePath(),
                        file.getFileName(), ifmTextExt.getFileEncode(), false);
                // 市販品受注ワークテーブルに登録
                insertDeliveryDateToWork(iftHistoryMng, ifmTextExt, textFile);
                // 取込ファイル名を登録
                updateIFTHistoryMngByFile(iftHistoryMng.getIfSeq(), textFile,
                        textFile.getFileName());
                // Commit
                getTransactionManager().commit(status);
                // ファイルを閉じる
                textFile.close();
                // 読み込んだファイルを削除する
                textFile.deleteFile();
            }
        } catch (IFInnerException e) {
            // The rollback happens before the status update, so the error status is not rolled
            // back with the failed inserts.
            if (!status.isCompleted()) {
                getTransactionManager().rollback(status);
            }
            writeErrorLog(e.getMessage(), e);
            // 処理状態をエラーに更新する
            updateIFTHistoryByStatus(iftHistoryMng.getIfSeq(), EnumConst.PROCESS_STATUS.ERROR);
            // The finally block still runs after this return, but the status is already completed,
            // so it does not roll back a second time.
            return;
        } finally {
            // This covers exceptions other than IFInnerException and the no-file path, so the
            // transaction is never left open.
            if (!status.isCompleted()) {
                getTransactionManager().rollback(status);
            }
        }
    }

    /**
     * 市販品受注ワークテーブルに登録
     * @param iftHistoryMng
     * @param ifmTextExt
     * @param textFile
     * @throws IFInnerException
     */
    private void insertDeliveryDateToWork(IFTHistoryMng iftHistoryMng, IFMTextExt ifmTextExt, TextFile textFile) throws IFInnerException {
        // Reading and validation finish before any insert, so a read error stops the run before
        // any work row is written.
        Map<String, List<MisumiDeliveryDate>> recordOrderNoMap = createRecordOrderNoMap(ifmTextExt, textFile);
        // RECORD SEQ
        int rowNum = 1;

        // LinkedHashMap keeps orders in the order they first appear in the file.
        for (String orderNo : recordOrderNoMap.keySet()) {
            // 削除、中止の確認区分 1＝確認済み、2=未確認、

            String confirmMark = getConfirmMark(recordOrderNoMap, orderNo);
            // 次の回答データ枝番の取得

            String version = deliveryDateInMapper.getNextDeliveryVersion(orderNo);
            // 受注データ枝番の取得
            String OrderVersion = deliveryDateInMapper.getOrderVersion(orderNo);

            // 2つ目のループ
            for (MisumiDeliveryDate record : recordOrderNoMap.get(orderNo)) {


                /** 市販品受注ワークテーブル情報 */
                IFTWork iftWork = new IFTWork();
                iftWork.setIfSeq(iftHistoryMng.getIfSeq());
                // The row number runs on across orders and is never reset; for example, order A
                // with two records and order B with one record get rows 1, 2 and 3.
                iftWork.setRowSeq(rowNum);
                iftWork.setProcessId(ifmTextExt.getProcessId());
                iftWork.setFormSeq(0);
                iftWork.setItem001(record.getOrderNo()); //注文番号
                iftWork.setItem002(version);             //回答データ枝番
                // Fixed at "2" for every row; items 005 and 006 are always blank.
                iftWork.setItem003("2");                 //配送日未定区分
                iftWork.setItem004(record.getAnswerDate()); //回答日
                iftWork.setItem005("");           //注文明細回答分納No
                iftWork.setItem006("");                  //メーカー品番
                // The same per-order mark is written to both item 007 and item 011.
                iftWork.setItem007(confirmMark);         //変更の有無の有無
                iftWork.setItem008(record.getLineNo());  //明細分納NO
                iftWork.setItem009(record.getDeliveryDate()); //配送日
                iftWork.setItem010(record.getDeliveryVolume());  //配送数量
                iftWork.setItem011(confirmMark);         //削除、中止の確認区分
                iftWork.setItem012(OrderVersion);        //受注データ枝番

                getIFTWorkMapper().insert(iftWork);

                rowNum++;

            }
        }
    }

    /**
     * ファイルマップを作る。
     * @param ifmTextExt
     * @param textFile
     * @return
     * @throws IFInnerException
     */
    private Map<String, List<MisumiDeliveryDate>> createRecordOrderNoMap(IFMTextExt ifmTextExt, TextFile textFile) throws IFInnerException {
        // Maps each order number to its file records in file order; an order number is only
        // present if at least one record was kept, so no list is empty.
        Map<String, List<MisumiDeliveryDate>> recordOrderNoMap = new LinkedHashMap<String, List<MisumiDeliveryDate>>();
        CSVReader reader = null;
        try {
            // The reader skips the first line of the file, so the header is never parsed as data.
            reader = createReader(ifmTextExt, textFile);
            String[] record;
            while ((record = reader.readNext()) != null) {
                MisumiDeliveryDate misumiDeliveryDate = new MisumiDeliveryDate(record);
                // 受注データを確認し、一致しない場合は次に
                if (!isValidSystemCompanyCode(misumiDeliveryDate)) {
                    // Records whose order is not found are silently skipped and are not counted as
                    // errors.
                    continue;
                }

                String orderNo = misumiDeliveryDate.getOrderNo();
                // キーを生成
                if(!recordOrderNoMap.containsKey(orderNo)) {
                    recordOrderNoMap.put(orderNo, new ArrayList<MisumiDeliveryDate>());
                }
                // ただ溜め込む。
                recordOrderNoMap.get(orderNo).add(misumiDeliveryDate);
            }
        } catch (UnsupportedEncodingException e) {
            // The three catch blocks turn I/O failures into IFInnerException, so the caller's
            // rollback and error-status path handles them.
            throw new IFInnerException(MsgCommon.getErrorMessage0001("ファイル") ,  e);
        } catch (FileNotFoundException e) {
            throw new IFInnerException(MsgCommon.getErrorMessage0002("データの書き込む"), e);
        } catch (IOException e) {
            throw new IFInnerException(MsgCommon.getErrorMessage0010("データの書き込む"), e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    // A close failure is thrown from the finally block, so it can replace an
                    // exception that was already being thrown.
                    throw new IFInnerException(MsgCommon.getErrorMessage0010("ファイルクローズ"), e);
                }
            }
        }
        return recordOrderNoMap;
    }

    /**
     * CSVReaderのファクトリー
     * @param ifmTextExt
     * @param textFile
     * @return
     */
    private CSVReader createReader(IFMTextExt ifmTextExt, TextFile textFile) throws UnsupportedEncodingException, FileNotFoundException {
        // 文字エンコーディングの取得
        String charsetName = ifmTextExt.getFileEncode();
        // 区切り文字コードの取得
        char separator = CommonConst.DELIMITER_IND_NOTHING.equals(ifmTextExt.getDelimiterInd()) ? ',' : ifmTextExt.getDelimiterIndName().charAt(0);
        // 囲い文字コードの取得
        char quotechar = CommonConst.DELIMITER_IND_NOTHING.equals(ifmTextExt.getDelimiterInd()) ? '"' : ifmTextExt.getQuoteIndName().charAt(0);
        // The last argument (1) is the number of leading lines to skip. With the "nothing"
        // delimiter setting, the separator falls back to a comma and the quote to a double quote;
        // otherwise the first character of each configured name is used.
        return new CSVReader(new InputStreamReader(new FileInputStream(textFile.getFile()), charsetName), separator, quotechar, 1);
    }

    /**
     * 受注データを確認し、一致しない場合は次に
     * @param misumiDeliveryDate
     * @return
     */
    private boolean isValidSystemCompanyCode(MisumiDeliveryDate misumiDeliveryDate) {

        String systemCompanyCode = misumiDeliveryDate.getSystemCompanyCode();
        String orderNo = misumiDeliveryDate.getOrderNo();

        //判定処理（注文の存在判定）
        String order = deliveryDateInMapper.findBySystemCompanyCdAndOrderNo(systemCompanyCode, orderNo);

        // The lookup runs once for every record, including repeated records for the same order.
        return order != null;
    }

    /**
     * ファイルに登録する確認マークを取得する
     * @param recordOrderNoMap
     * @param orderNo
     * @return 1＝確認済み、2=未確認、
     */
    private String getConfirmMark(Map<String, List<MisumiDeliveryDate>> recordOrderNoMap, String orderNo) {
        // 回答明細の数を取得する
        int confirmCount = deliveryDateInMapper.getConfirmCount(orderNo);
        // This list is not empty, because the map only holds orders with at least one kept record.
        List<MisumiDeliveryDate> details = recordOrderNoMap.get(orderNo);
        // Zero means no earlier delivery confirmation exists, so the file is compared with the
        // order itself. One record with the same date and volume as the order gives "1", and two
        // or more records give "2".
        if (confirmCount == 0) {
            // 受注を取得し、
            Order order = deliveryDateInMapper.getOrder(orderNo);
            // 待機中の明細数の数が1より大きい場合、変更あり
            if (details.size() > 1) { return  "2"; }
            // 待機中の明細数の配送予定日・数量を確認する。
            if (details.get(0).isSameDateAndVol(order)) { return  "1"; }
            // それ以外の場合は変更あり
            else { return  "2"; }
        } else {
            // 配送予定日連絡を取得し、
            List<DeliveryConfiremDetail> confiremDetails = deliveryDateInMapper.getDeliveryConfiremDetail(orderNo);
            // その数と待機中の明細数が一致しない場合、変更あり
            if (confiremDetails.size() != details.size()) {
                // A different number of details means a change; for example, three stored
                // confirmations and two file records give "2".
                return  "2";
            }

            for (int i = 0; i < confiremDetails.size(); i++) {
                // 配送予定日連絡と、待機中の明細をそれぞれ取得し
                DeliveryConfiremDetail confiremDetail = confiremDetails.get(i);
                // Stored details and file records are paired by position, so the query's order and
                // the file's order must match for equal data to give "1".
                MisumiDeliveryDate detailRecord = details.get(i);
                // 一個でも配送日・数量が違った場合確認区分を変更あり
                if (!detailRecord.isSameDateAndVol(confiremDetail)) {
                    // The first mismatch in date or volume ends the check with "2".
                    return  "2";
                }
            }

            // ここまで来たなら、確認済みなので「1」
            return  "1";
        }
    }
}
