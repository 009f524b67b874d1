/*
 * One test walks from the mine tab's wallet to the recharge agreement link. It checks the link's
 * URL and that the served page holds a bridge call, then builds WebActivity from the started
 * intent. It then invokes the bridge's call(method, json) by reflection for share, pay, route,
 * secure-screen and close, checking each one's effect. Every argument is a JSON string with a
 * "data" field, and replies carry "code" 0 on success.
 */
package host;

import static host.ImChatTest.find;
import static host.ImChatTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import com.obvovik.amo.R;
import com.obvovik.app.feature.web.activity.WebActivity;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The wallet's recharge agreement opens the backend's page in WebActivity; the page's buttons call
 * the app through the JS bridge (_dsbridge.call), which the test calls as the page would.
 */
public class WebBridgeTest extends HostTest {
    @Test
    public void agreementPageCallsTheBridge() throws Exception {
        StartHost.signIn("13800000231");
        List<Activity> screens = StartHost.boot();
        Activity main = screens.get(screens.size() - 1);
        main.findViewById(R.id.bottom_button_mine).performClick();
        waitFor(() -> main.<View>findViewById(R.id.imgWallet)).performClick();
        // The agreement link is tapped only after the wallet shows "1200", so the click lands on a
        // drawn screen.
        waitFor(() -> find(main.getWindow().getDecorView(), "1200"));
        main.findViewById(R.id.tv_vr_chat_agree).performClick();
        Intent open = nextStarted();
        String url = open.getStringExtra("url");
        assertTrue(url, url.endsWith("/page/recharge-agreement.html"));
        // Fetching the URL from the test server checks the page's script, which the web view under
        // Robolectric does not run.
        try (InputStream in = new URL(url).openStream()) { // the page as the web view gets it
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("app('shareTextByIntent'"));
        }
        WebActivity web = Robolectric.buildActivity(WebActivity.class, open).setup().get();
        WebView view = web.findViewById(R.id.web_view);
        Object bridge = Shadows.shadowOf(view).getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        // setAccessible lets Method.invoke through even if the bridge's class is not public.
        call.setAccessible(true);

        // shareTextByIntent expects Base64 text; NO_WRAP keeps line breaks out of the encoded
        // value.
        String text = Base64.encodeToString("Recharge agreement".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        assertEquals(0, new JSONObject((String) call.invoke(bridge, "shareTextByIntent", new JSONObject().put("data", text).toString())).getInt("code"));
        // The started intent is a chooser, and the share intent it wraps is carried in
        // EXTRA_INTENT.
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Recharge agreement", share.getStringExtra(Intent.EXTRA_TEXT));

        // The product's JSON is sent as a string inside "data", so it is encoded twice.
        String product = new JSONObject().put("productId", "c100").put("productCode", "amo_coins_100").put("from", "agreement").toString();
        call.invoke(bridge, "pay", new JSONObject().put("data", product).toString());
        // queries counts store lookups made during this test, so 1 means the pay call reached the
        // store once.
        waitFor(() -> PlayStore.queries == 1 ? true : null); // the app's pay path; the store sells nothing

        call.invoke(bridge, "route", new JSONObject().put("data", new JSONObject().put("url", url).toString()).toString());
        assertEquals(url, nextStarted().getStringExtra("url")); // an http link opens in the web page

        // A one-element array lets the thread's lambda hand back the bridge's reply.
        String[] secure = new String[1];
        Thread page = new Thread(() -> secure[0] = ReflectionHelpers.callInstanceMethod(bridge, "call",
                ClassParameter.from(String.class, "setScreenSecureFlag"), ClassParameter.from(String.class, "{\"data\":1}")));
        page.start(); // the bridge's calls come on the web view's own thread
        page.join();
        // settle lets anything the call posted to the main thread run before the window flags are
        // read.
        StartHost.settle();
        assertEquals(0, new JSONObject(secure[0]).getInt("code"));
        assertTrue((web.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);

        // closeWindow finishes the activity at once, so no settle is needed before the check.
        call.invoke(bridge, "closeWindow", new JSONObject().put("data", "read").toString());
        assertTrue(web.isFinishing());
    }
}
