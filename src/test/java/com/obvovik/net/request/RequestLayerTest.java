/*
 * Runs the request layer against a local BackendServer. Before each test, ApiConfig.host is
 * pointed at the server and DpUtil's error consumer is set to collect routed errors; after each
 * test the server stops. The tests cover a successful synchronous post, a refused request whose
 * CustomNetworkException reaches the consumer, and an answer whose remoteConfigHash makes the
 * remote config store load a new config.
 */
package com.obvovik.net.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import api.ApiConfig;
import app.net.DpUtil;
import backend.BackendServer;
import com.obvovik.base.remoteconfig.RemoteConfigClient;
import configloader.RemoteConfigStore;
import host.StartHost;
import com.srain.cube.request.CustomNetworkException;
import com.srain.cube.request.JsonData;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class RequestLayerTest {
    private BackendServer server;
    private final List<CustomNetworkException> routed = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server take a free port, which getPort reads back.
        server = BackendServer.start(0);
        // what the app's settings hand start-up; ApiUrls' URLs come out relative to it
        ApiConfig.host = "127.0.0.1:" + server.getPort();
        // Collects each error the request layer hands on, so the refused test can look for its
        // own.
        DpUtil.errorConsumer = routed::add;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void answerOfTheServerComesBackAsJsonData() {
        RequestWithJsonDataReturn<JsonData> request = new RequestWithJsonDataReturn<>();
        request.getRequestData().setRequestUrl("/api/polaris/login/send-code");
        request.getRequestData().addPostData("countryCode", "86");
        request.getRequestData().addPostData("cellphone", "13800000000");

        // requestSync blocks and returns the parsed body; on success getFailData stays null.
        JsonData answer = request.requestSync();

        assertEquals(0, answer.optInt("code"));
        assertEquals("13800000000", answer.optJson("data").optString("cellphone"));
        // The server makes the code up, so only its length, four characters, is checked.
        assertEquals(4, answer.optJson("data").optString("code").length());
        assertNull(request.getFailData());
    }

    @Test
    public void refusedRequestTakesTheErrorPath() {
        RequestWithJsonDataReturn<JsonData> request = new RequestWithJsonDataReturn<>();
        request.getRequestData().setRequestUrl("/api/polaris/user/config");

        // Without a signed-in user, user/config is refused and requestSync gives null. The main
        // looper is then idled so that work the failure posted to it runs before the error is
        // read.
        assertNull(request.requestSync());
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        CustomNetworkException error = (CustomNetworkException) request.getFailData().getException();
        assertEquals(BackendServer.NOT_LOGGED_IN, error.code);
        // handed on to the app's error router (beside whatever the app's own start-up requests met)
        assertTrue(routed.contains(error));
    }

    @Test
    public void answerNamingAnotherRemoteConfigHasItLoaded() throws Exception {
        RemoteConfigStore store = RemoteConfigClient.Companion.getInstance().getStore();
        // The store is reset first, so its hash stays empty until a config is loaded; the loop
        // below waits on that.
        store.update(null);
        // the remote config is read for a signed-in user, when an answer names another than the kept one
        StartHost.signIn("13800000005");
        RequestWithJsonDataReturn<JsonData> request = new RequestWithJsonDataReturn<>();
        request.getRequestData().setRequestUrl("/api/polaris/user/config");
        String hash = request.requestSync().optJson("extData").optString("remoteConfigHash");
        // Polls at most 100 times at 50 ms, about five seconds, idling the main looper each time
        // so the loaded config can be stored.
        for (int i = 0; i < 100 && store.data.optString("hash").isEmpty(); i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(hash, store.data.optString("hash"));
    }
}
