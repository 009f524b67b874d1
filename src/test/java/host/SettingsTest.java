/*
 * Three tests each sign in their own account, open settings from the main screen's "me" tab and
 * follow each screen change with next. next checks the started intent's target class, builds that
 * activity with the intent and lets the looper settle. The notification test sets the system's
 * notification flag through Robolectric's shadow NotificationManager. The invite-code test binds a
 * real code taken from a second account. The beauty test checks that the seek bar's level is
 * stored in MMKV and comes back on a new visit.
 */
package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.test.core.app.ApplicationProvider;

import app.beauty2.BeautyKeys;
import com.obvovik.amo.R;
import com.obvovik.app.feature.setting.activity.InviteCodeEditActivity;
import com.obvovik.app.feature.setting.activity.SettingActivity;
import com.obvovik.app.feature.setting.activity.SettingBeautyActivity;
import com.obvovik.app.feature.setting.notification.NotificationSettingActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings screen's entries: notifications, a friend's invite code, beauty. */
public class SettingsTest extends HostTest {
    @Test
    public void notificationSwitchShowsTheSystemsSettingAndItsGuideOpensIt() throws Exception {
        StartHost.signIn("13800000031");
        Application app = ApplicationProvider.getApplicationContext();
        NotificationManager system = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications are off before the screen opens, so the switch must start unchecked and
        // the guide must be showing.
        Shadows.shadowOf(system).setNotificationsEnabled(false);
        openSettings().findViewById(R.id.clNotification).performClick();
        ActivityController<NotificationSettingActivity> screen = next(NotificationSettingActivity.class);
        CompoundButton toggle = screen.get().findViewById(R.id.switch_notification);
        assertFalse(toggle.isChecked());
        screen.get().findViewById(R.id.ll_guide).performClick();
        // The guide only starts the system settings intent; the test checks its action and does
        // not follow it.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", nextStarted().getAction());
        // turned on there, back on the screen
        Shadows.shadowOf(system).setNotificationsEnabled(true);
        // Pausing and resuming the screen is what makes it read the system flag again after it
        // changes.
        screen.pause().resume();
        assertTrue(toggle.isChecked());
        assertEquals(View.GONE, screen.get().findViewById(R.id.ll_guide).getVisibility());
    }

    @Test
    public void aWrongInviteCodeIsRefusedAndAFriendsIsBound() throws Exception {
        // A second account, acting with its own access token, supplies a valid invite code before
        // this account signs in.
        String code = new SecondDevice("13800000032").api("/api/polaris/user/extend").optString("inviteCode");
        StartHost.signIn("13800000033");
        Activity settings = openSettings();
        // The invite-code entry must be visible before binding, which marks this account as not
        // yet bound.
        ImChatTest.waitFor(() -> settings.findViewById(R.id.tvInviteCode).getVisibility() == View.VISIBLE ? true : null);
        // the "me" tab's invite bubble, then its dialog's OK
        Activity main = StartHost.boot().get(1);
        main.findViewById(R.id.bottom_button_mine).performClick();
        StartHost.settle();
        main.findViewById(R.id.invite_pup).performClick();
        StartHost.settle();
        ((Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.ok).performClick();
        Activity edit = next(InviteCodeEditActivity.class).get();
        EditText text = edit.findViewById(R.id.edit_text);
        text.setText("NOPE");
        // IME_ACTION_DONE submits the code the way the keyboard's done key would.
        text.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The refusal shows as a toast, and the page stays open so another code can be tried.
        assertEquals("invalid invite code: NOPE", ImChatTest.waitFor(ShadowToast::getTextOfLatestToast));
        assertFalse(edit.isFinishing());
        text.setText(code);
        text.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // A valid code finishes the edit page; the server's answer comes asynchronously, hence the
        // wait.
        ImChatTest.waitFor(() -> edit.isFinishing() ? true : null);
        // bound once: the settings screen no longer offers the entry
        Activity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ImChatTest.waitFor(() -> again.findViewById(R.id.tvInviteCode).getVisibility() == View.GONE ? true : null);
    }

    @Test
    public void aBeautyLevelSetOnThePanelIsKeptForTheNextVisit() throws Exception {
        StartHost.signIn("13800000034");
        openSettings().findViewById(R.id.tvBeauty).performClick();
        Activity beauty = next(SettingBeautyActivity.class).get();
        // The whitening item is found by its shown text and selected, so that the visible seek bar
        // controls its level.
        ImChatTest.find(beauty.getWindow().getDecorView(), "skin_whitening").performClick();
        SeekBar bar = seekBar(beauty.getWindow().getDecorView());
        // One right D-pad press moves the bar one step, so the level is above zero without knowing
        // the bar's step size.
        bar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        int level = bar.getProgress();
        assertTrue(level > 0);
        // The level is stored as a fraction of 100; for example, progress 5 is kept as 0.05f,
        // within 0.001.
        assertEquals(level / 100f, MMKV.defaultMMKV().getFloat(BeautyKeys.INSTANCE.getWhiteKey(), 0f), 0.001f);
        assertTrue(((SettingBeautyActivity) beauty).getBeautyChanged().get());
        beauty.findViewById(R.id.iv_back).performClick();
        assertTrue(beauty.isFinishing());

        // A fresh activity can only show the level it reads from storage; settle lets it finish
        // starting before whitening is selected.
        Activity reopened = Robolectric.buildActivity(SettingBeautyActivity.class).setup().get();
        StartHost.settle();
        ImChatTest.find(reopened.getWindow().getDecorView(), "skin_whitening").performClick();
        assertEquals(level, seekBar(reopened.getWindow().getDecorView()).getProgress());
    }

    /**
     * Depth-first search that returns the first SeekBar that is itself VISIBLE, or null if there
     * is none. Only the bar's own visibility is checked, not its parents'. The instanceof test in
     * the loop's condition skips the loop for leaf views.
     */
    private static SeekBar seekBar(View root) {
        if (root instanceof SeekBar && root.getVisibility() == View.VISIBLE) {
            return (SeekBar) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            SeekBar bar = seekBar(((ViewGroup) root).getChildAt(i));
            if (bar != null) {
                return bar;
            }
        }
        return null;
    }

    /** From the main screen: the "me" tab's settings button. */
    private static Activity openSettings() throws Exception {
        // Each call boots the app again; index 1 is the main activity, as in the invite test.
        Activity main = StartHost.boot().get(1);
        main.findViewById(R.id.bottom_button_mine).performClick();
        StartHost.settle();
        main.findViewById(R.id.imgSet).performClick();
        return next(SettingActivity.class).get();
    }

    /**
     * Consumes the next started intent, fails unless it targets type, and returns the controller
     * so a caller can pause and resume the screen.
     */
    private static <T extends Activity> ActivityController<T> next(Class<T> type) throws Exception {
        Intent intent = nextStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> activity = Robolectric.buildActivity(type, intent).setup();
        StartHost.settle();
        return activity;
    }
}
