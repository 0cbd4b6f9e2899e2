/*
 * Uses the test data's process ids DB_BATCH, DB_COOP and DB_EMPTY. It shows that a batch process
 * called by the user "batch" is finished inside the provider call, without this class starting the
 * listener, and that mismatched user and process pairs are rejected before any history row is
 * written.
 */
package interf.provider;

import static interf.TestEnv.systemIn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import interf.TestEnv;
import interf.exception.IFException;

import org.junit.jupiter.api.Test;

/** Batch requests run in the caller's process, and the rules of the request and service base. */
class BatchJobTest {

    /**
     * Reads the status straight from the table without waiting, so each assertion sees the state
     * at the moment the call returned.
     */
    private static String status(int ifSeq) {
        return TestEnv.DB.queryForObject("SELECT PROCESS_STATUS FROM IF_T_HISTORY_MNG WHERE IF_SEQ = ?",
            String.class, ifSeq);
    }

    @Test
    void batchRequestRunsBeforeTheCallReturns() throws Exception {
        int ifSeq = TestEnv.provider().dbCooperationWithMain(systemIn("DB_BATCH", "batch", "p_NAME", "b"));
        // Status 2 right after the call returns means the whole run happened on the caller's
        // thread.
        assertEquals("2", status(ifSeq));
        assertEquals("done", TestEnv.DB.queryForObject("SELECT ITEM002 FROM IF_T_WORK WHERE IF_SEQ = ?",
            String.class, ifSeq));
    }

    @Test
    void batchIndicatorMustMatchTheCaller() {
        // Counting rows before and after shows that a rejected request leaves no history row
        // behind.
        int before = TestEnv.DB.queryForObject("SELECT COUNT(*) FROM IF_T_HISTORY_MNG", Integer.class);
        // Both pairings fail: a batch process with an ordinary user, and a cooperation process
        // with the batch user.
        assertThrows(IFException.class, () -> TestEnv.provider().dbCooperationWithMain(systemIn("DB_BATCH", "user1")));
        assertThrows(IFException.class, () -> TestEnv.provider().dbCooperationWithMain(systemIn("DB_COOP", "batch")));
        assertEquals(before, TestEnv.DB.queryForObject("SELECT COUNT(*) FROM IF_T_HISTORY_MNG", Integer.class));
    }

    @Test
    void noWorkRowsIsNoDataAndAProcedureResultOf9IsError() throws Exception {
        // DB_EMPTY ends with status "3". The run with p_NAME "fail" ends with "9", and its ITEM002
        // stays null, so the procedure's write did not remain.
        assertEquals("3", status(TestEnv.provider().dbCooperationWithMain(systemIn("DB_EMPTY", "batch"))));
        int failed = TestEnv.provider().dbCooperationWithMain(systemIn("DB_BATCH", "batch", "p_NAME", "fail"));
        assertEquals("9", status(failed));
        assertEquals(null, TestEnv.DB.queryForObject("SELECT ITEM002 FROM IF_T_WORK WHERE IF_SEQ = ?",
            String.class, failed));
    }
}
