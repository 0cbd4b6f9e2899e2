/*
 * Builds shared test infrastructure once per JVM in a static initializer and exposes it through
 * static helpers. All helpers are static members of this class, so calling any of them runs the
 * initializer first. This puts the ports, paths and test data in place before the listener or a
 * provider is built. listener() then starts one listener for every test, and awaitHistory polls
 * the history table for results that arrive after the provider call returns.
 */
package interf;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import interf.domain.SystemIn;
import interf.listener.Listener;
import interf.provider.ILinkProvider;
import interf.provider.ProviderFactory;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.function.Predicate;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DriverManagerDataSource;

/**
 * One test environment per JVM: settings pointed at temporary folders, a free broker port and an
 * in-test SMTP server, the test masters loaded, and the listener started once.
 */
public final class TestEnv {

    public static final File WORK;
    public static final GreenMail SMTP;
    public static final JdbcTemplate DB;
    /**
     * Created lazily by listener() and never reset. Every test in the JVM therefore shares one
     * listener, including after ListenerJobTest stops it.
     */
    private static Listener listener;

    static {
        try {
            WORK = Files.createTempDirectory("interf-test").toFile();
            // Each subfolder must exist before the test data or any code given these paths writes
            // to it. mkdirs returns false rather than throwing when a folder cannot be made.
            for (String dir : new String[] {"work", "out", "in", "pdf", "dat", "form", "fax"}) {
                new File(WORK, dir).mkdirs();
            }
            // The ports are published as properties before any component reads them. mail.port is
            // read back in SendMailTest with Integer.getInteger.
            System.setProperty("broker.port", String.valueOf(freePort()));
            int smtpPort = freePort();
            System.setProperty("mail.port", String.valueOf(smtpPort));
            SMTP = new GreenMail(new ServerSetup(smtpPort, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
            SMTP.start();
            System.setProperty("report.pdfFilePath", new File(WORK, "pdf").getPath());
            System.setProperty("report.datFilePath", new File(WORK, "dat").getPath());
            System.setProperty("report.formFilePath", new File(WORK, "form").getPath());
            System.setProperty("fax.outbox", new File(WORK, "fax").getPath());
            // The database URL can be overridden with the jdbc.url system property; the account is
            // fixed.
            DB = new JdbcTemplate(new DriverManagerDataSource(
                System.getProperty("jdbc.url", "jdbc:postgresql://localhost:5432/interf_test"), "interf", "interf"));
            String sql = new String(TestEnv.class.getResourceAsStream("/testdata.sql").readAllBytes(),
                StandardCharsets.UTF_8);
            // Every @WORK@ in the script becomes the temporary path, so rows in the test data can
            // name the folders created above. The whole script runs in a single execute call.
            DB.execute(sql.replace("@WORK@", WORK.getPath()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private TestEnv() {
    }

    private static int freePort() throws IOException {
        // Port 0 asks the system for an unused port. try-with-resources closes the socket before
        // the number is returned, so the broker or SMTP server can bind it.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** The running listener, started on first use. */
    public static synchronized Listener listener() {
        // Synchronizing on the class makes this check-and-start happen once, even when tests call
        // it from several threads.
        if (listener == null) {
            listener = new Listener();
            listener.start(new String[] {"interf/applicationContext-Listener.xml"});
        }
        return listener;
    }

    /** A request of the caller node APP. */
    public static SystemIn systemIn(String processId, String userId, Object... params) {
        SystemIn in = new SystemIn();
        in.setFromNode("APP");
        in.setProcessId(processId);
        in.setUserId(userId);
        // params is read as key and value pairs, so ("p_NAME", "x", "p_RESULT", "3") puts two
        // entries. An odd count throws ArrayIndexOutOfBoundsException and a non-String key throws
        // ClassCastException.
        for (int i = 0; i < params.length; i += 2) {
            in.getSpParam().put((String) params[i], params[i + 1]);
        }
        return in;
    }

    public static ILinkProvider provider() {
        return ProviderFactory.createLinkProvider();
    }

    public static File file(String path) {
        return new File(WORK, path);
    }

    /** The history row (with its file) once it meets the condition; fails after 20 seconds. */
    public static Map<String, Object> awaitHistory(int ifSeq, Predicate<Map<String, Object>> condition)
        throws InterruptedException {
        Map<String, Object> row = null;
        // 200 tries with 100 ms sleeps give about 20 seconds plus query time. Spring's queryForMap
        // throws unless exactly one row exists, so an absent row fails at once instead of being
        // waited for.
        for (int i = 0; i < 200; i++) {
            row = DB.queryForMap("SELECT * FROM IF_T_HISTORY_MNG WHERE IF_SEQ = ?", ifSeq);
            if (condition.test(row)) {
                return row;
            }
            Thread.sleep(100);
        }
        // The last row read is included, so a failure shows the state that was actually reached.
        throw new AssertionError("history " + ifSeq + " did not reach the state: " + row);
    }
}
