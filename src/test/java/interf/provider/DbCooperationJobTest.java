/*
 * Sends DB cooperation requests that the listener handles and answers. It checks that the answer
 * procedure's result, passed as p_RESULT, becomes the final status, and whether the answer's
 * work-table write remains.
 */
package interf.provider;

import static interf.TestEnv.systemIn;
import static org.junit.jupiter.api.Assertions.assertEquals;

import interf.TestEnv;

import java.util.Map;

import org.junit.jupiter.api.Test;

class DbCooperationJobTest {

    @Test
    void requestRunsTheTargetProcedureAndTheAnswerSetsTheStatus() throws Exception {
        // The request is finished only by the listener, so the shared listener must be running
        // before the call.
        TestEnv.listener();
        int ifSeq = TestEnv.provider().dbCooperationWithMain(systemIn("DB_COOP", "user1", "p_NAME", "x", "p_RESULT", "3",
            "NOTE1", "n1"));

        // Waiting for "3" works because p_RESULT is "3"; in the second test, "9" plays the same
        // part.
        Map<String, Object> history = TestEnv.awaitHistory(ifSeq, h -> "3".equals(h.get("process_status")));
        assertEquals("APP", history.get("rtn_node"));
        assertEquals("n1", history.get("note1"));
        // The leading digits and colon are stripped first, so only "x:3", the p_NAME and p_RESULT
        // values joined by a colon, is compared.
        assertEquals("x:3", history.get("param_str").toString().replaceFirst("^\\d+:", ""));
        Map<String, Object> work = TestEnv.DB.queryForMap("SELECT * FROM IF_T_WORK WHERE IF_SEQ = ?", ifSeq);
        assertEquals("done", work.get("item002"));
        assertEquals("answered", work.get("item003"));
    }

    @Test
    void anAnswerProcedureResultOf9IsErrorAndIsRolledBack() throws Exception {
        TestEnv.listener();
        int ifSeq = TestEnv.provider().dbCooperationWithMain(systemIn("DB_COOP", "user1", "p_NAME", "y", "p_RESULT", "9"));

        TestEnv.awaitHistory(ifSeq, h -> "9".equals(h.get("process_status")));
        Map<String, Object> work = TestEnv.DB.queryForMap("SELECT * FROM IF_T_WORK WHERE IF_SEQ = ?", ifSeq);
        assertEquals("done", work.get("item002"));
        // ITEM002 from the request step survives while ITEM003 from the answer step is null, so
        // only the answer step was rolled back.
        assertEquals(null, work.get("item003"));
    }
}
