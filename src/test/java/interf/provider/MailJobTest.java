/*
 * Sends a mail request through the provider, waits until its history row reaches process status
 * "2", and then checks the first message held by the GreenMail test server: its recipients, its
 * subject and the zip attached as the second MIME part.
 */
package interf.provider;

import static interf.TestEnv.systemIn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import interf.TestEnv;

import java.util.Set;
import java.util.TreeSet;
import java.util.zip.ZipInputStream;

import javax.mail.Address;
import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.internet.MimeMessage;

import org.junit.jupiter.api.Test;

class MailJobTest {

    @Test
    void oneMailPerWorkRowWithTheAddressListsAndTheZippedAttachment() throws Exception {
        TestEnv.listener();
        TestEnv.SMTP.reset();
        // The address field mixes separators with a blank entry and a trailing ';'. The recipient
        // check below expects only the two real addresses plus cc@localhost, so empty parts must
        // produce no recipient.
        int ifSeq = TestEnv.provider().mail(systemIn("MAIL_P", "user1", "p_TO", "a@localhost; ;b@localhost;"));
        TestEnv.awaitHistory(ifSeq, h -> "2".equals(h.get("process_status")));

        // Waits up to 10,000 ms for three received messages, and then inspects only the first one.
        assertTrue(TestEnv.SMTP.waitForIncomingEmail(10000, 3));
        MimeMessage mail = TestEnv.SMTP.getReceivedMessages()[0];
        // Collecting the recipients into a set means the check does not depend on their order or
        // on whether they sit in To or Cc.
        Set<String> recipients = new TreeSet<>();
        for (Address address : mail.getAllRecipients()) {
            recipients.add(address.toString());
        }
        assertEquals(Set.of("a@localhost", "b@localhost", "cc@localhost"), recipients);
        assertEquals("Subject 1", mail.getSubject());
        Multipart parts = (Multipart) mail.getContent();
        // Index 1 is the second MIME part, which is where the test expects the attachment.
        Part attachment = parts.getBodyPart(1);
        assertEquals("report.zip", attachment.getFileName());
        // The attachment must be a zip whose first entry is report.txt.
        try (ZipInputStream zip = new ZipInputStream(attachment.getInputStream())) {
            assertEquals("report.txt", zip.getNextEntry().getName());
            assertEquals("attached text", new String(zip.readAllBytes()));
        }
    }
}
