/*
 * Sends one mail through SendMail to the shared in-test SMTP server and checks what arrives. With
 * compressionInd "0", the test expects one TO address, two BCC addresses taken from a
 * semicolon-separated string, and the attachment under its own name with its original bytes.
 */
package interf.common.service;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import interf.TestEnv;
import interf.domain.MailInfo;

import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.internet.MimeMessage;

import org.junit.jupiter.api.Test;
import org.springframework.mail.javamail.JavaMailSenderImpl;

class SendMailTest {

    @Test
    void singleAddressAndUnzippedAttachmentWhenTheIndicatorIsNotOne() throws Exception {
        // Clears messages from earlier tests, so index 0 and the count refer to this send only.
        TestEnv.SMTP.reset();
        JavaMailSenderImpl mailSender = new JavaMailSenderImpl();
        mailSender.setHost("127.0.0.1");
        // mail.port was set by TestEnv's initializer, which runs when SMTP is touched on the line
        // above.
        mailSender.setPort(Integer.getInteger("mail.port"));
        SendMail sendMail = new SendMail();
        sendMail.setMailSender(mailSender);
        MailInfo mail = new MailInfo();
        mail.setFromMailAddr("from@localhost");
        mail.setToMailAddr("to@localhost");
        mail.setBccMailAddr("b1@localhost;b2@localhost");
        mail.setAttachFileName("data.csv");
        mail.setAttachFile(new byte[] {1, 2, 3});
        mail.setCompressionInd("0");
        sendMail.sendMail(mail);

        MimeMessage received = TestEnv.SMTP.getReceivedMessages()[0];
        // GreenMail keeps one copy per recipient. A count of 3 therefore requires the TO address
        // and both BCC entries split from "b1@localhost;b2@localhost" to be delivered.
        assertEquals(3, TestEnv.SMTP.getReceivedMessages().length);
        assertEquals("to@localhost", received.getRecipients(MimeMessage.RecipientType.TO)[0].toString());
        // Body part 1 is taken as the attachment, with part 0 as the text body. Its name and bytes
        // match the input because "0" is not the zip indicator.
        Part attachment = ((Multipart) received.getContent()).getBodyPart(1);
        assertEquals("data.csv", attachment.getFileName());
        assertArrayEquals(new byte[] {1, 2, 3}, attachment.getInputStream().readAllBytes());
    }
}
