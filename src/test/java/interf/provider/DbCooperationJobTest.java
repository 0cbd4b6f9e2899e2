package interf.provider;

import static org.junit.jupiter.api.Assertions.assertEquals;

import interf.TestEnv;
import interf.domain.SystemIn;

import java.util.Map;

import org.junit.jupiter.api.Test;

class DbCooperationJobTest {

    static SystemIn systemIn(String processId, String userId, Object... params) {
        SystemIn in = new SystemIn();
        in.setFromNode("APP");
        in.setProcessId(processId);
        in.setUserId(userId);
        for (int i = 0; i < params.length; i += 2) {
            in.getSpParam().put((String) params[i], params[i + 1]);
        }
        return in;
    }

    @Test
    void requestRunsTheTargetProcedureAndTheAnswerSetsTheStatus() throws Exception {
        TestEnv.listener();
        int ifSeq = TestEnv.provider().dbCooperationWithMain(systemIn("DB_COOP", "user1", "p_NAME", "x", "p_RESULT", "3",
            "NOTE1", "n1"));

        Map<String, Object> history = TestEnv.awaitHistory(ifSeq, h -> "3".equals(h.get("process_status")));
        assertEquals("APP", history.get("rtn_node"));
        assertEquals("n1", history.get("note1"));
        assertEquals("x:3", history.get("param_str").toString().replaceFirst("^\\d+:", ""));
        Map<String, Object> work = TestEnv.DB.queryForMap("SELECT * FROM IF_T_WORK WHERE IF_SEQ = ?", ifSeq);
        assertEquals("done", work.get("item002"));
        assertEquals("answered", work.get("item003"));
    }
}
