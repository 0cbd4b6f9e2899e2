/*
 * Runs the provider's text-output job, waits until its history row holds a stored file, and
 * compares that file with the copy written to the work folder and with the expected bytes.
 * sendRequest fetches the history by IF_SEQ and hands it to a controller bean looked up by name;
 * the tests then expect the output to be moved to "out" or deleted. await polls for that file
 * change, which is why it runs after sendRequest.
 */
package interf.provider;

import static interf.TestEnv.systemIn;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import interf.TestEnv;
import interf.domain.IFTHistoryMng;
import interf.sender.control.ITextOutDelMovSenderController;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.jupiter.api.Test;

/** Text output (fixed length, CSV, two files) and the move / delete of the output. */
class TextOutputJobTest {

    private static Map<String, Object> textOut(String processId) throws Exception {
        TestEnv.listener();
        int ifSeq = TestEnv.provider().textOut(systemIn(processId, "user1"));
        return TestEnv.awaitHistory(ifSeq, h -> h.get("file_obj") != null);
    }

    /**
     * The bean name must match a controller defined in the application context, or getBean fails.
     */
    private static void sendRequest(String controller, int ifSeq) throws Exception {
        IFTHistoryMng history = TestEnv.provider().getIFTHistoryMng(ifSeq);
        ((ITextOutDelMovSenderController) interf.common.config.ApplicationConfig.getInstance().getContext()
            .getBean(controller)).sendRequest(history);
    }

    private static void await(File file, boolean exists) throws InterruptedException {
        // Makes up to 200 checks, 100 ms apart (about 20 seconds), and stops as soon as the file's
        // existence matches. The final assert names the path.
        for (int i = 0; i < 200 && file.exists() != exists; i++) {
            Thread.sleep(100);
        }
        assertEquals(exists, file.exists(), file.getPath());
    }

    @Test
    void fixedLengthFileIsWrittenAndStoredThenMovedAndDeleted() throws Exception {
        Map<String, Object> history = textOut("TXT_OUT");
        byte[] expected = "A01    00012.50あい  \r\nB02   -00003.00xyz   \r\n\u001a".getBytes("MS932");
        assertArrayEquals(expected, Files.readAllBytes(TestEnv.file("work/out.txt").toPath()));
        assertArrayEquals(expected, (byte[]) history.get("file_obj"));
        assertEquals("out.txt", history.get("file_name"));

        // The move must put out.txt into "out" and remove it from "work".
        sendRequest("textOutMovSenderController", (Integer) history.get("if_seq"));
        await(TestEnv.file("out/out.txt"), true);
        assertFalse(TestEnv.file("work/out.txt").exists());

        // A second run recreates work/out.txt, so the delete controller has a file to remove.
        history = textOut("TXT_OUT");
        sendRequest("textOutDelSenderController", (Integer) history.get("if_seq"));
        await(TestEnv.file("work/out.txt"), false);
    }

    @Test
    void csvFileTakesTheDatedNameWithHeaderAndQuotes() throws Exception {
        Map<String, Object> history = textOut("CSV_OUT");
        String name = "out_" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + ".csv";
        assertEquals(name, history.get("file_name"));
        assertEquals("2", history.get("process_status"));
        assertEquals("\"CODE\",\"NAME\"\n\"A01\",\"あい\"\n\"B02\",\"xyz\"\n",
            new String(Files.readAllBytes(TestEnv.file("work/" + name).toPath()), StandardCharsets.UTF_8));
    }

    @Test
    void twoFilesAreZippedOntoTheHistoryAndMovedAsAPair() throws Exception {
        Map<String, Object> history = textOut("TXT2");
        Map<String, String> entries = new TreeMap<>();
        // The two outputs come back as one zip on the history row. The TreeMap keys the entries by
        // name, so the comparison ignores entry order.
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream((byte[]) history.get("file_obj")))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null;) {
                entries.put(entry.getName(), new String(zip.readAllBytes(), StandardCharsets.UTF_8));
            }
        }
        assertEquals(Map.of("first.txt", "CODE\nA01\n", "second.txt", "xyz\n"), entries);

        // The move handles both files. Once second.txt appears in "out", first.txt must already be
        // there and gone from "work".
        sendRequest("textOutMovSenderController", (Integer) history.get("if_seq"));
        await(TestEnv.file("out/second.txt"), true);
        assertTrue(TestEnv.file("out/first.txt").exists());
        assertFalse(TestEnv.file("work/first.txt").exists());
    }
}
