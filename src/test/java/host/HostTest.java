package host;

import backend.BackendServer;
import com.obvovik.config.AppConfig;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Runs the app in Robolectric with the backend replacement listening where the app's host setting points. */
@RunWith(RobolectricTestRunner.class)
public abstract class HostTest {
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        String host = AppConfig.host();
        server = BackendServer.start(Integer.parseInt(host.substring(host.lastIndexOf(':') + 1)));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }
}
