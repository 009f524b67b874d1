package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.obvovik.app.feature.moment.activity.UserLockPayActivity;
import com.obvovik.config.AppConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import userdata.UserData;

/**
 * A push console locks a chat (forbidUserChat, lockPay, fullScreen): the app opens the lock page of the
 * server in UserLockPayActivity, whose web view carries the app's JS bridge for the page's pay button.
 */
public class LockPayTest extends HostTest {
    @Test
    public void theLockPushOpensTheLockPage() throws Exception {
        SecondDevice partner = new SecondDevice("13800000261");
        StartHost.signIn("13800000262");
        StartHost.boot();
        String url = "http://" + AppConfig.host() + "/page/lock-pay.html";
        post("/admin/push", "", "uid", UserData.instance.uid, "push", "{\"key\":\"forbidUserChat\",\"forbidType\":\"lockPay\","
                + "\"opportunity\":\"fullScreen\",\"forbidUrl\":\"" + url + "\",\"user\":{\"id\":\"" + partner.uid() + "\"}}");

        Intent open = nextStarted();
        assertEquals(UserLockPayActivity.class.getName(), open.getComponent().getClassName());
        UserLockPayActivity page = Robolectric.buildActivity(UserLockPayActivity.class, open).setup().get();
        assertEquals(partner.uid(), page.getUser().getUid());
        WebView view = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(url, Shadows.shadowOf(view).getLastLoadedUrl());
        assertNotNull(Shadows.shadowOf(view).getJavascriptInterface("_dsbridge"));
    }
}
