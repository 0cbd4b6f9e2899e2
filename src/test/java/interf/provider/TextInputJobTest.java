/*
 * Writes an input file into the "in" folder, starts the provider's text-input job, and reads back
 * the IF_T_WORK rows of that IF_SEQ ordered by ROW_SEQ. textIn waits until the history row either
 * holds a stored file or has status "9", and it asserts that the input file is gone unless the job
 * failed. The tests cover a delimited file with an EOF mark, fixed-length MS932 fields, a rejected
 * field count, and the delivery-date file, whose marks are compared as one joined string.
 */
package interf.provider;

import static interf.TestEnv.systemIn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import interf.TestEnv;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** Text input: delimited and fixed-length files, and the delivery-date file. */
class TextInputJobTest {

    private static List<Map<String, Object>> textIn(String processId, String fileName, byte[] content)
        throws Exception {
        TestEnv.listener();
        File file = TestEnv.file("in/" + fileName);
        Files.write(file.toPath(), content);
        int ifSeq = TestEnv.provider().textIn(systemIn(processId, "user1"));
        // Status "9" also ends the wait, so a failing job still returns, with whatever rows exist.
        TestEnv.awaitHistory(ifSeq, h -> h.get("file_obj") != null || "9".equals(h.get("process_status")));
        // The input file may remain only if the job ended with status "9"; otherwise it must have
        // been deleted.
        assertFalse(file.exists() && !"9".equals(TestEnv.DB.queryForObject(
            "SELECT PROCESS_STATUS FROM IF_T_HISTORY_MNG WHERE IF_SEQ = ?", String.class, ifSeq)));
        return TestEnv.DB.queryForList("SELECT * FROM IF_T_WORK WHERE IF_SEQ = ? ORDER BY ROW_SEQ", ifSeq);
    }

    @Test
    void delimitedFileIsReadUpToTheEofMarkAndDeleted() throws Exception {
        List<Map<String, Object>> rows = textIn("TXT_IN", "in.txt",
            "\"ab\"|\"cd\"\n\n\"ef\"|\"g\"\u001a\nxx|yy\n".getBytes(StandardCharsets.UTF_8));
        assertEquals(2, rows.size());
        assertEquals(List.of("ab", "cd", 1), List.of(rows.get(0).get("item001"), rows.get(0).get("item002"),
            rows.get(0).get("row_seq")));
        assertEquals(List.of("ef", "g", 3), List.of(rows.get(1).get("item001"), rows.get(1).get("item002"),
            rows.get(1).get("row_seq")));
        assertEquals("2", TestEnv.DB.queryForObject(
            "SELECT PROCESS_STATUS FROM IF_T_HISTORY_MNG WHERE IF_SEQ = ?", String.class, rows.get(0).get("if_seq")));
    }

    @Test
    void fixedLengthFieldsAreCutByBytesAndUnpadded() throws Exception {
        // あ takes 2 bytes in MS932, so the fields are cut by byte widths. The values come out with
        // the leading zeros of 0012 and the trailing space after あ removed.
        List<Map<String, Object>> rows = textIn("TXT_FIX", "fix.txt", "\"0012\"\"あ \"\r\n".getBytes("MS932"));
        assertEquals(List.of("12", "あ"), List.of(rows.get(0).get("item001"), rows.get(0).get("item002")));
    }

    @Test
    void wrongFieldCountEndsInError() throws Exception {
        // A line with three fields, which TXT_IN does not accept, gives no work rows and one
        // history row with status "9".
        assertEquals(0, textIn("TXT_IN", "in.txt", "a|b|c\n".getBytes(StandardCharsets.UTF_8)).size());
        assertEquals(1, TestEnv.DB.queryForObject(
            "SELECT COUNT(*) FROM IF_T_HISTORY_MNG WHERE PROCESS_ID = 'TXT_IN' AND PROCESS_STATUS = '9'", Integer.class));
        // delete() returning true proves that the failed job left the input file in place.
        assertEquals(true, TestEnv.file("in/in.txt").delete());
    }

    @Test
    void deliveryDatesGetTheirConfirmationMarks() throws Exception {
        // The header line is skipped. With the S99 line dropped, eight rows are expected, one for
        // each remaining line.
        String csv = "header\n"
            + "S01,C,SP,SC,U,N,A1,1,100,5,500,2027/01/05,2027/01/10\n"   // first answer, one equal line
            + "S01,C,SP,SC,U,N,C1,1,100,4,400,2027/01/05,2027/02/01\n"   // first answer, several lines
            + "S01,C,SP,SC,U,N,C1,2,100,2,200,2027/01/05,2027/02/02\n"
            + "S01,C,SP,SC,U,N,D1,1,100,6,600,2027/01/05,2027/03/02\n"   // first answer, another date
            + "S01,C,SP,SC,U,N,B1,1,100,3,300,2027/01/05,2027/01/20\n"   // later answer, lines equal
            + "S01,C,SP,SC,U,N,B1,2,100,5,500,2027/01/05,2027/01/25\n"
            + "S01,C,SP,SC,U,N,E1,1,100,2,200,2027/01/05,2027/04/01\n"   // later answer, a line differs
            + "S01,C,SP,SC,U,N,E1,2,100,2,200,2027/01/05,2027/04/03\n"
            + "S99,C,SP,SC,U,N,A1,1,100,5,500,2027/01/05,2027/01/10\n";  // another company: skipped
        List<Map<String, Object>> rows = textIn("DLV_IN", "dlv1.csv", csv.getBytes(StandardCharsets.UTF_8));
        StringBuilder marks = new StringBuilder();
        // Each row is joined as item001, item002, item007, item011, item012 and item009. For
        // example, B1211220270120 is B1, 2, 1, 1, 2 and 20270120.
        for (Map<String, Object> row : rows) {
            marks.append(row.get("item001")).append(row.get("item002")).append(row.get("item007"))
                .append(row.get("item011")).append(row.get("item012")).append(row.get("item009")).append(' ');
        }
        assertEquals("A1111120270110 C1122120270201 C1122120270202 D1122120270302 B1211220270120 "
            + "B1211220270125 E1222120270401 E1222120270403 ", marks.toString());
        // item004 of the first row must be today's date as yyyyMMdd.
        assertEquals(new SimpleDateFormat("yyyyMMdd").format(new Date()), rows.get(0).get("item004"));
    }
}
