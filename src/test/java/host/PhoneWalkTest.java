/*
 * Drives a phone-sized screen by real window touches, from login through each main-screen tab and
 * the screens or dialogs that chosen controls open. Every screen it reaches goes through check,
 * which writes a numbered picture and scans the view tree for controls and texts that have no
 * size, lie off the screen or are covered at their centre. visit touches a control, polls until
 * something opens, checks it, optionally visits controls inside it, and closes it again so the
 * next visit starts from the same screen. Faults from all screens are gathered in one list and
 * asserted empty at the end.
 */
package host;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.core.BasePopupView;
import com.obvovik.amo.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import userdata.UserData;

/**
 * The screens a few touches from the start, on a phone of 360 by 740 dp: each control and text that
 * a screen shows has a size, lies on the screen and takes a touch at its centre. Each screen is also
 * written as a PNG under target/screenshots/walk.
 */
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneWalkTest extends HostTest {
    /**
     * One line per fault from every screen; joining them in the final assertion shows all faults
     * at once instead of stopping at the first.
     */
    private final List<String> faults = new ArrayList<>();
    /**
     * Counts checked screens; check prefixes each picture with it, so files sort in visit order.
     */
    private int screens;

    @Test
    public void eachControlOnTheWayInHasASizeLiesOnTheScreenAndTakesATouch() throws Exception {
        // Takes the second activity that boot started; its controller at the same index is what
        // visit pauses and resumes.
        Activity login = StartHost.boot().get(1);
        check(login);
        ActivityController<? extends Activity> start = StartHost.started.get(1);
        visit(start, login.findViewById(R.id.flMobileLogin), R.id.tvFlag);
        visit(start, login.findViewById(R.id.tv_help), R.id.linContactSupport, R.id.linOfficeEmail);

        // The other account likes this one and sends a message, so the likes tab and the message
        // list each have a row to open.
        StartHost.signIn("13800000571");
        String me = UserData.instance.uid;
        SecondDevice other = new SecondDevice("13800000572");
        other.api("/api/polaris/card/like?toUid=" + me);
        other.send(me, "{\"type\":1000,\"text\":\"hello from the walk\"}");
        Activity main = StartHost.boot().get(1);
        start = StartHost.started.get(1);
        // A real touch rather than performClick, so a tab button hidden under another view fails
        // to switch the tab.
        touch(main.findViewById(R.id.bottom_button_like));
        check(main);
        RecyclerView likes = main.findViewById(R.id.rvList);
        visit(start, ImChatTest.waitFor(() -> likes.getChildAt(0)));
        touch(main.findViewById(R.id.bottom_button_message));
        check(main);
        visit(start, ImChatTest.waitFor(() -> ImChatTest.parentRow(ImChatTest.find(main.getWindow().getDecorView(), "hello from the walk"))));
        touch(main.findViewById(R.id.bottom_button_temp));
        check(main);
        touch(main.findViewById(R.id.bottom_button_mine));
        check(main);
        visit(start, main.findViewById(R.id.imgSet), R.id.tvAccountManagement, R.id.clNotification, R.id.tvBeauty);
        // Each visit closes what it opened, so every one of these starts from the me tab again.
        for (int id : new int[] {R.id.imgEdit, R.id.imgVerify, R.id.imgWallet, R.id.imgBackpack, R.id.iv_sign_in,
                R.id.tvGoldVip, R.id.invite_pup}) {
            visit(start, main.findViewById(id));
        }
        touch(main.findViewById(R.id.bottom_button_party));
        check(main);
        visit(start, main.findViewById(R.id.iv_create_party));
        assertEquals("", String.join("\n", faults));
    }

    /**
     * Touches the control, checks the screen or dialog that it opens, touches the controls inside
     * a screen that it opens in the same way, and closes it again.
     */
    private void visit(ActivityController<? extends Activity> controller, View control, int... inside) throws Exception {
        Activity from = controller.get();
        // Remembered so that a dialog shown before the touch is not taken as one this touch
        // opened.
        Dialog before = ShadowDialog.getLatestDialog();
        touch(control);
        Intent next = null;
        Dialog dialog = null;
        // what the touch opens may wait on the server's answer
        for (int i = 0; i < 60 && (next = Shadows.shadowOf((Application) ApplicationProvider.getApplicationContext())
                .getNextStartedActivity()) == null && ((dialog = ShadowDialog.getLatestDialog()) == before
                || !dialog.isShowing()) && !dismissPopups(from.getWindow().getDecorView(), false); i++) {
            // At most 60 rounds of 50 ms, about three seconds; the loop ends early on a started
            // screen, a newly shown dialog or a popup, which dismissPopups only detects here.
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        // An intent without a component is not built as a screen; the walk then falls through to
        // the dialog or current-screen branch.
        if (next != null && next.getComponent() != null) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // Pausing the caller before building the new screen, and later pausing the new one
            // before resuming the caller, follows the lifecycle order of opening a screen and
            // going back.
            controller.pause();
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, next).setup();
            check(screen.get());
            for (int id : inside) {
                // Inner controls are visited with no inner ids of their own, so the walk goes two
                // levels deep at most.
                visit(screen, screen.get().findViewById(id));
            }
            screen.pause();
            controller.resume();
            screen.stop().destroy();
        } else if (dialog != null && dialog.isShowing()) {
            check(dialog.getWindow().getDecorView(), from.getClass().getSimpleName() + "+dialog");
            dialog.dismiss();
        } else {
            check(from);
            dismissPopups(from.getWindow().getDecorView(), true);
        }
        // Lets closing animations and answers finish before the next touch.
        idle();
    }

    /** Whether the screen shows a popup; closes it if asked. */
    private static boolean dismissPopups(View view, boolean dismiss) {
        if (view instanceof BasePopupView) {
            if (dismiss) {
                ((BasePopupView) view).dismiss();
            }
            return true;
        }
        boolean shown = false;
        // Children are walked from last to first; the non-short-circuit |= keeps going after a
        // popup is found, so dismissing closes every popup, not only the first.
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            shown |= dismissPopups(((ViewGroup) view).getChildAt(i), dismiss);
        }
        return shown;
    }

    /** A finger's tap at the centre of the view, through the window as Android delivers it. */
    private static void touch(View view) throws Exception {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre in window coordinates: a 100 by 40 view at (20, 300) is touched at (70, 320).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View root = view.getRootView();
        // Dispatched from the root, so a view lying over the target takes the touch instead.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Lets the screen take the server's answers and finish its animations. */
    private static void idle() throws InterruptedException {
        StartHost.settle();
        // Real sleeps between idles give other threads time to post the server's answers to the
        // main looper.
        for (int i = 0; i < 12; i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        // Advances the looper clock by a second so that delayed posts such as animation steps run.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        StartHost.settle();
    }

    private void check(Activity activity) throws Exception {
        idle();
        check(activity.getWindow().getDecorView(), activity.getClass().getSimpleName());
    }

    private void check(View root, String name) throws Exception {
        // Pre-increment, so the first picture is numbered 1.
        StartHost.picture(root, "walk/" + ++screens + "-" + name);
        scan(root, root, name);
    }

    private void scan(View root, View view, String screen) {
        // isShown is false when the view or any ancestor is hidden, so the whole subtree is
        // skipped.
        if (!view.isShown()) {
            return;
        }
        boolean control = view.hasOnClickListeners();
        // Only views with a click listener and text views with text are checked.
        if (control || view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String fault = null;
            int[] at = new int[2];
            view.getLocationInWindow(at);
            int x = at[0] + view.getWidth() / 2, y = at[1] + view.getHeight() / 2;
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                fault = "0 px";
            } else if (!scrolls(view) && (x < 0 || y < 0 || x >= root.getWidth() || y >= root.getHeight())) {
                fault = "off the screen";
            } else if (control && !scrolls(view) && !within(hit(root, x, y), view)) {
                fault = "covered";
            }
            if (fault != null) {
                faults.add(screen + " " + name(view) + " " + fault + " at " + at[0] + "," + at[1] + " "
                        + view.getWidth() + "x" + view.getHeight());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scan(root, ((ViewGroup) view).getChildAt(i), screen);
            }
        }
    }

    /** In a list, a pager or a scroll view, where a person scrolls to it. */
    private static boolean scrolls(View view) {
        // Climbs every ancestor, so a scroller anywhere above counts.
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p instanceof ScrollView || p instanceof NestedScrollView || p instanceof AbsListView
                    || p instanceof RecyclerView || p instanceof ViewPager) {
                return true;
            }
        }
        return false;
    }

    /** The view that a touch at (x, y) of the window reaches: the topmost clickable one there. */
    private static View hit(View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Checks only this view's own visibility and bounds; a hidden or missed view returns null
        // for itself and its children.
        if (view.getVisibility() != View.VISIBLE
                || x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Later children draw on top, so they are asked first.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View hit = hit(group.getChildAt(i), x, y);
                if (hit != null) {
                    return hit;
                }
            }
        }
        // A group whose children take no touch at that point is the hit itself if it is clickable.
        return view.isClickable() || view.hasOnClickListeners() ? view : null;
    }

    /** The touch reaches the view itself, a control inside it, or a control around it. */
    private static boolean within(View hit, View view) {
        // The first loop finds the hit among the view's descendants, the second among its
        // ancestors; a null hit passes neither.
        for (View v = hit; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == view) {
                return true;
            }
        }
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == hit) {
                return true;
            }
        }
        return false;
    }

    private static String name(View view) {
        // Ids whose top byte is 0x7f belong to the app's own resources and have entry names; any
        // other view is named by its class.
        String id = view.getId() != View.NO_ID && view.getId() >>> 24 == 0x7f
                ? "#" + view.getResources().getResourceEntryName(view.getId()) : view.getClass().getSimpleName();
        return view instanceof TextView ? id + " \"" + ((TextView) view).getText() + "\"" : id;
    }
}
