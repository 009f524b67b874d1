/*
 * Checks the developer console's gate and two of its entries. With DevModeChecker.enabled left as
 * it is, opening the console starts nothing. With it set to true, the console opens, its "Local
 * logs" entry starts the log list, and "Reset clean time" writes two float clean times to the
 * default MMKV store and a clean-time string to the store named by the user's uid.
 */
package host;

import static host.ImChatTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import com.obvovik.app.feature.developer.DevelopConsoleActivity;
import com.obvovik.app.feature.developer.LocalLogListActivity;
import com.obvovik.app.router.Router;
import com.tencent.mmkv.MMKV;

import java.util.List;

import app.dispatch2.DevModeChecker;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import userdata.UserData;

/**
 * The developer console opens only with developer mode on (DevModeChecker, which a release build
 * keeps off); its entries open the local logs and reset the conversation clean times.
 */
public class DevToolsTest extends HostTest {
    @Test
    public void consoleNeedsDevModeAndResetsCleanTimes() throws Exception {
        StartHost.signIn("13800000232");
        List<Activity> screens = StartHost.boot();
        Activity main = screens.get(screens.size() - 1);
        Router.Companion.getInstance().openDevelopConsole(main);
        // No started activity means the router did not open the console.
        assertNull(Shadows.shadowOf(main.getApplication()).getNextStartedActivity());

        DevModeChecker.enabled = true; // as a developer build has it
        Router.Companion.getInstance().openDevelopConsole(main);
        Activity console = Robolectric.buildActivity(DevelopConsoleActivity.class, nextStarted()).setup().get();
        find(console.getWindow().getDecorView(), "Local logs").performClick();
        Intent logs = nextStarted();
        assertEquals(LocalLogListActivity.class.getName(), logs.getComponent().getClassName());
        Robolectric.buildActivity(LocalLogListActivity.class, logs).setup();

        find(console.getWindow().getDecorView(), "Reset clean time").performClick();
        // The defaults of 0 make the check fail if a key was never written; the third argument is
        // the allowed difference, so the match must be exact.
        assertEquals(15f, MMKV.defaultMMKV().getFloat("key_no_relation_clean_conversation_time", 0f), 0f);
        assertEquals(60f, MMKV.defaultMMKV().getFloat("key_has_relation_clean_conversation_time", 0f), 0f);
        // Only the presence of this value is checked, not what it holds.
        assertNotNull(MMKV.mmkvWithID(UserData.instance.uid).getString("key_clean_conversation_time", null));
    }
}
