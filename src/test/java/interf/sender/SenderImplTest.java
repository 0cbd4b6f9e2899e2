/*
 * Tests SenderImpl's routing with both senders replaced by recorders. With on-batch indicator "2",
 * a request goes to the sync sender and a response sends nothing. With "1", a response goes
 * through the JmsTemplate. If the sender for the chosen route is not set, the call ends in
 * IFInnerException.
 */
package interf.sender;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import interf.domain.IFTHistoryMng;
import interf.domain.QueueMessage;
import interf.exception.IFInnerException;

import java.util.ArrayList;
import java.util.List;

import org.springframework.jms.core.JmsTemplate;
import org.junit.jupiter.api.Test;

class SenderImplTest {

    private static IFTHistoryMng history(String onBatchInd) {
        IFTHistoryMng history = new IFTHistoryMng();
        history.setIfSeq(7);
        history.setProcessId("P");
        history.setOnBatchInd(onBatchInd);
        return history;
    }

    @Test
    void batchGoesToTheSyncListenerWithoutAnswerAndOnlineToTheQueue() throws Exception {
        List<String> sent = new ArrayList<>();
        SenderImpl sender = new SenderImpl();
        sender.setSyncSender(message -> sent.add("sync " + message));
        // Overriding the one-argument convertAndSend records the message instead of reaching a
        // broker. The test expects SenderImpl to call this overload.
        sender.setAsyncSender(new JmsTemplate() {
            @Override
            public void convertAndSend(Object message) {
                sent.add("async " + message);
            }
        });
        sender.sendRequest(history("2"));
        sender.sendResponse(history("2"));
        sender.sendResponse(history("1"));
        // The recorded text relies on the queued message printing as ifSeq=7,processId=P,kind=....
        assertEquals(List.of("sync ifSeq=7,processId=P,kind=REQUEST", "async ifSeq=7,processId=P,kind=RESPONSE"),
            sent);
    }

    @Test
    void aMissingSenderIsRefused() {
        SenderImpl sender = new SenderImpl();
        assertThrows(IFInnerException.class, () -> sender.sendRequest(history("2")));
        // Indicator "1" needs the async sender even for a request.
        assertThrows(IFInnerException.class, () -> sender.sendRequest(history("1")));
        sender.setSyncSender((QueueMessage message) -> { });
        // Setting only the sync sender does not cover an online response, which still needs the
        // async sender.
        assertThrows(IFInnerException.class, () -> sender.sendResponse(history("1")));
    }
}
