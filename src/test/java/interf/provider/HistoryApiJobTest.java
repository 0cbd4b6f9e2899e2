/*
 * Creates two batch history rows that differ in NOTE1. It then runs the provider's history reads
 * against them: search by condition, list by IF_SEQ, list by match records with an order column,
 * and read one row. Finally it updates one row's status, both for an existing and for an unknown
 * IF_SEQ.
 */
package interf.provider;

import static interf.TestEnv.systemIn;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import interf.TestEnv;
import interf.domain.IFTHistoryMng;
import interf.domain.IFTHistoryMngSearchCondition;
import interf.domain.IFTHistoryMngUpdateCondition;
import interf.exception.IFException;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class HistoryApiJobTest {

    /**
     * Reduces results to their IF_SEQ values so that order can be compared with List.of.
     */
    private static List<Integer> seqs(List<IFTHistoryMng> list) {
        List<Integer> seqs = new ArrayList<>();
        for (IFTHistoryMng history : list) {
            seqs.add(history.getIfSeq());
        }
        return seqs;
    }

    /**
     * Builds a match record with only ifSeq and note1 set; passing 0 leaves ifSeq unset.
     */
    private static IFTHistoryMng key(int ifSeq, String note1) {
        IFTHistoryMng key = new IFTHistoryMng();
        key.setIfSeq(ifSeq);
        key.setNote1(note1);
        return key;
    }

    @Test
    void historyIsSearchedReadAndUpdated() throws Exception {
        ILinkProvider provider = TestEnv.provider();
        int first = provider.dbCooperationWithMain(systemIn("DB_BATCH", "batch", "NOTE1", "hist-b", "NOTE2", "h"));
        int second = provider.dbCooperationWithMain(systemIn("DB_BATCH", "batch", "NOTE1", "hist-a", "NOTE2", "h"));

        // Only the first row gets a file, so each read shows whether it returns FILE_OBJ.
        TestEnv.DB.update("UPDATE IF_T_HISTORY_MNG SET FILE_OBJ = ? WHERE IF_SEQ = ?", new byte[] {1, 2}, first);

        IFTHistoryMngSearchCondition condition = new IFTHistoryMngSearchCondition();
        condition.setReqFromNode("APP");
        condition.setProcessId("DB_BATCH");
        condition.setProcessStatus("2");
        // containsAll is used rather than equals because BatchJobTest adds more DB_BATCH rows with
        // status 2 to the same table.
        assertEquals(true, seqs(provider.getIFTHistoryMngList(condition)).containsAll(List.of(first, second)));

        // OCX: the listed IF_SEQs, without the file.
        List<IFTHistoryMng> listed = provider.getIFTHistoryMngList(List.of(key(second, "no match"), key(first, null)),
            "IF_SEQ");
        // The key for second carries a note1 that matches nothing, yet that row is still listed,
        // so only IF_SEQ counts. Rows come back in IF_SEQ order, first before second.
        assertEquals(List.of(first, second), seqs(listed));
        assertNull(listed.get(0).getFileObj());
        // Eclipse: each record's set fields as one match, ordered by the named column.
        List<IFTHistoryMng> matched = provider.getIFTHistoryMngList(
            List.of(key(0, "hist-b"), key(second, "hist-a"), key(first, "hist-a")), true, "note1");
        // key(0, "hist-b") finds first by note1 alone, key(second, "hist-a") finds second, and
        // key(first, "hist-a") finds nothing because first holds hist-b. Sorting by note1 then
        // puts hist-a before hist-b.
        assertEquals(List.of(second, first), seqs(matched));
        assertArrayEquals(new byte[] {1, 2}, matched.get(1).getFileObj());
        // Here the order text carries a further statement after NOTE1, and the call must still
        // return both rows, first then second.
        assertEquals(List.of(first, second), seqs(provider.getIFTHistoryMngList(
            List.of(key(0, "hist-a"), key(0, "hist-b")), false, "NOTE1; DROP TABLE IF_T_WORK")));
        // An empty key list yields an empty result rather than an error.
        assertEquals(0, provider.getIFTHistoryMngList(new ArrayList<>(), "IF_SEQ").size());

        IFTHistoryMng history = provider.getIFTHistoryMng(first);
        assertEquals("hist-b", history.getNote1());
        assertEquals("DB_BATCH", history.getProcessId());
        assertArrayEquals(new byte[] {1, 2}, history.getFileObj());
        assertNotNull(history.getReqDate());
        // An unknown IF_SEQ reads as null, while updating one throws IFException further down.
        assertNull(provider.getIFTHistoryMng(-1));

        IFTHistoryMngUpdateCondition update = new IFTHistoryMngUpdateCondition();
        update.setIfSeq(first);
        update.setProcessStatus("9");
        update.setLastUpdUserId("user2");
        // The update reports one changed row, and the new status reads back at once.
        assertEquals(1, provider.updateIFTHistoryMng(update));
        assertEquals("9", provider.getIFTHistoryMng(first).getProcessStatus());
        update.setIfSeq(-1);
        assertThrows(IFException.class, () -> provider.updateIFTHistoryMng(update));
    }
}
