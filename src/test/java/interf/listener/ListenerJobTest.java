/*
 * Sends one sub-side DB cooperation request through the shared listener and waits for status 2. It
 * then stops the listener and checks that the listener still reports OK, that the broker port no
 * longer accepts connections, and that stopping left the history row in place.
 */
package interf.listener;

import static interf.TestEnv.systemIn;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import interf.TestEnv;

import java.io.IOException;
import java.net.Socket;

import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;

/** The listener consumes the queues and stops cleanly; it runs after the other tests. */
@Order(Integer.MAX_VALUE)
class ListenerJobTest {

    @Test
    void listenerConsumesTheQueuesAndStops() throws Exception {
        Listener listener = TestEnv.listener();
        assertTrue(listener.isOk());
        // Status 2 is only reached once the listener has consumed the queued request, so this wait
        // proves the queues are served.
        int ifSeq = TestEnv.provider().dbCooperationWithSub(systemIn("DB_COOP", "user1", "p_NAME", "sub"));
        TestEnv.awaitHistory(ifSeq, h -> "2".equals(h.get("process_status")));

        // Stopping ends the shared listener for the rest of the JVM. TestEnv.listener() would hand
        // back this stopped instance, so tests that need a running listener must run before this
        // one.
        listener.stop();
        assertTrue(listener.isOk());
        int port = Integer.getInteger("broker.port");
        // A refused connection on the broker port shows the broker went down with the listener.
        assertThrows(IOException.class, () -> new Socket("localhost", port).close());
        assertFalse(TestEnv.DB.queryForList("SELECT 1 FROM IF_T_HISTORY_MNG WHERE IF_SEQ = ?", ifSeq).isEmpty());
    }
}
