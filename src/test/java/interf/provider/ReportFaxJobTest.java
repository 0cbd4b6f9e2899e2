/*
 * Runs the report and fax jobs through the provider, waits for status "2" on each history row, and
 * then inspects what the jobs left behind. The report PDF stored on the history row is read back
 * as text with PDFBox. The faxed PDF and its destination are read from the fax folder that the
 * stub binding writes. An ELSFaxManager then queries, resends and kills faxes in that same folder.
 * The last test drives SendInterFax directly against the InterFax stub.
 */
package interf.provider;

import static interf.TestEnv.systemIn;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calderio.services.ELSFaxManager;

import interf.TestEnv;
import interf.common.service.SendInterFax;
import interf.common.util.IFFile;
import interf.exception.IFInnerException;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.Test;

/** Report PDF onto the history row; fax of that PDF through the fax service. */
class ReportFaxJobTest {

    /**
     * Loads the bytes as a PDFBox document and returns all of its text. try-with-resources closes
     * the document.
     */
    private static String pdfText(byte[] pdf) throws Exception {
        try (PDDocument document = PDDocument.load(pdf)) {
            return new PDFTextStripper().getText(document);
        }
    }

    @Test
    void reportPdfIsStoredOnTheHistory() throws Exception {
        TestEnv.listener();
        int ifSeq = TestEnv.provider().report(systemIn("RPT", "user1"));
        Map<String, Object> history = TestEnv.awaitHistory(ifSeq, h -> "2".equals(h.get("process_status")));

        // The name must be "RPT-", then exactly 14 digits, then ".pdf".
        assertTrue(history.get("file_name").toString().matches("RPT-\\d{14}\\.pdf"));
        // trim removes the line break that PDFTextStripper adds after the text.
        assertEquals("FORM1,81,03-1234-5678", pdfText((byte[]) history.get("file_obj")).trim());
        // The job is expected to leave no files in the pdf and dat work folders.
        assertEquals(0, TestEnv.file("pdf").list().length);
        assertEquals(0, TestEnv.file("dat").list().length);
    }

    @Test
    void faxSendsThePdfAndStoresTheTransactionId() throws Exception {
        TestEnv.listener();
        int ifSeq = TestEnv.provider().fax(systemIn("FAX_P", "user1"));
        Map<String, Object> history = TestEnv.awaitHistory(ifSeq, h -> "2".equals(h.get("process_status")));

        String transactionId = (String) history.get("transaction_id");
        // The stored transaction id names the fax's folder under fax/U1, where the stub writes the
        // files as 1.pdf, 2.pdf and so on, plus a "destination" file.
        File fax = TestEnv.file("fax/U1/" + transactionId);
        // The faxed file must equal, byte for byte, the PDF stored on the history row.
        assertArrayEquals((byte[]) history.get("file_obj"), Files.readAllBytes(new File(fax, "1.pdf").toPath()));
        assertEquals("81312345678", Files.readString(new File(fax, "destination").toPath(), StandardCharsets.UTF_8));

        ELSFaxManager manager = new ELSFaxManager();
        manager.setHost("localhost");
        manager.setEmailAddress("fax@localhost");
        manager.setPassword("");
        assertEquals(List.of(transactionId), Arrays.asList(manager.queryFax("U1").getTransactionIds()));
        // Resend copies every fax of U1 under a new id with the new destination. U1 then holds two
        // faxes, which kill reports and removes, so the final query finds none.
        String resent = manager.resendFax("U1", "8199").getTransactionIds()[0];
        assertEquals("8199", Files.readString(TestEnv.file("fax/U1/" + resent + "/destination").toPath()));
        assertEquals(2, manager.killFax("U1").getTransactionIds().length);
        assertEquals(0, manager.queryFax("U1").getTransactionIds().length);
    }

    @Test
    void interFaxSendsTheUploadedFileOrRefusesAFaxWithoutNumber() throws Exception {
        // Four bytes starting with %PDF are enough, because the InterFax stub stores the data
        // without reading it.
        File pdf = TestEnv.file("work/interfax.pdf");
        Files.write(pdf.toPath(), new byte[] {'%', 'P', 'D', 'F'});
        SendInterFax interFax = new SendInterFax();
        // The second array element is the fax number. The stub files the fax under
        // fax/<number>/<transaction id>.pdf.
        String transactionId = interFax.sendFax(new IFFile(pdf), new String[] {"81", "0355556666", "U2", "To", "From"});
        assertArrayEquals(Files.readAllBytes(pdf.toPath()),
            Files.readAllBytes(TestEnv.file("fax/0355556666/" + transactionId + ".pdf").toPath()));
        // An empty fax number must end in IFInnerException. The stub answers -2 for a blank
        // number.
        assertThrows(IFInnerException.class,
            () -> interFax.sendFax(new IFFile(pdf), new String[] {"81", "", "U2", "To", "From"}));
    }
}
