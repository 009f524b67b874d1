package host;

import static host.ImChatTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.obvovik.app.feature.web.fragment.CommonWebDialog;
import com.obvovik.config.AppConfig;

import java.lang.reflect.Method;
import java.util.List;

import org.junit.Test;
import org.robolectric.Shadows;

/**
 * A backend page in CommonWebDialog on the screen in front, shown as the room tools' live-data entry
 * shows it (LantaRenBasicToolsPopup, which stays out); the page's closeWindow closes the dialog.
 */
public class WebDialogTest extends HostTest {
    @Test
    public void aPageInTheDialogClosesIt() throws Exception {
        StartHost.signIn("13800000235");
        List<Activity> screens = StartHost.boot();
        FragmentActivity main = (FragmentActivity) screens.get(screens.size() - 1);
        String url = "http://" + AppConfig.host() + "/page/recharge-agreement.html";
        CommonWebDialog dialog = new CommonWebDialog();
        Bundle args = new Bundle();
        args.putString("url", url);
        dialog.setArguments(args);
        dialog.show(main.getSupportFragmentManager(), CommonWebDialog.class.getSimpleName());

        WebView view = waitFor(() -> ((ViewGroup) dialog.requireView()).getChildCount() > 0
                ? (WebView) ((ViewGroup) dialog.requireView()).getChildAt(0) : null);
        assertEquals(url, Shadows.shadowOf(view).getLastLoadedUrl());
        Object bridge = Shadows.shadowOf(view).getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        call.invoke(bridge, "closeWindow", "{\"data\":\"read\"}");
        StartHost.settle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag(CommonWebDialog.class.getSimpleName()));
    }
}
