package host;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import appengine.AppEngine;
import com.obvovik.app.app.AppHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The host's part of the start command: Robolectric boots the app (MainApplication) as Android
 * would, this class starts the launcher activity, follows each activity that it starts, and shows
 * every screen that comes up as text and as a PNG under target/screenshots.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartHost extends HostTest {
    @Test
    public void start() throws Exception {
        String phone = System.getProperty("start.phone");
        if (phone != null) {
            signIn(phone);
        }
        int n = 0;
        for (Activity activity : boot()) {
            show(activity, ++n);
        }
    }

    /** The activities that the last boot() started, to pause and resume them. */
    static final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    /** Starts the launcher activity and each activity started after it; returns them in order. */
    public static List<Activity> boot() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        List<Activity> screens = new ArrayList<>();
        started.clear();
        while (intent != null && screens.size() < 10) {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            started.add(Robolectric.buildActivity(type, intent).setup());
            Activity activity = started.get(started.size() - 1).get();
            settle();
            screens.add(activity);
            intent = Shadows.shadowOf(app).getNextStartedActivity();
        }
        return screens;
    }

    /**
     * Signs the phone number (+86) in at the backend replacement with the verification code that
     * it sends, and keeps the answer in the app's store as a login does.
     */
    public static void signIn(String phone) {
        AppHelper.saveUserData(logInByCode(phone, false));
    }

    /** Runs the main looper until the app's start-up has finished (at most ten seconds). */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (AppEngine.getInstance().isInitDone()) {
                break;
            }
            Thread.sleep(50);
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    static void show(Activity activity, int n) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        describe(root, "", text);
        System.out.println("== screen " + n + ": " + activity.getClass().getName() + "\n" + text);
        picture(root, n + "-" + activity.getClass().getSimpleName());
    }

    /** Writes what the window of the view shows as a PNG under target/screenshots. */
    static void picture(View root, String name) throws Exception {
        File file = new File(System.getProperty("screenshot.dir", "target/screenshots"), name + ".png");
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   written " + file);
    }

    private static void describe(View view, String indent, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String line = indent + view.getClass().getSimpleName();
        if (view.getId() != View.NO_ID && view.getId() >>> 24 == 0x7f) {
            line += " #" + view.getResources().getResourceEntryName(view.getId());
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line += " \"" + ((TextView) view).getText() + "\"";
        }
        if (view.isSelected()) {
            line += " (selected)";
        }
        out.append(line).append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), indent + "  ", out);
            }
        }
    }
}
