/*
 * Runs a new number through the three registration pages, from the login screen to the main
 * screen. It then logs in again by code to confirm that the server kept the sex and an avatar that
 * can be downloaded. Each page change is polled with short sleeps and settle calls. The photo step
 * hands the picker's result straight to MediaSelector instead of driving MatisseActivity.
 */
package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.obvovik.amo.R;
import com.obvovik.app.feature.main.activity.MainActivity;
import com.obvovik.app.feature.register.activity.RegisterInfoActivity;
import com.obvovik.app.media.selector.MediaSelector;
import com.obvovik.media.matisse.internal.entity.SelectionItem;
import com.obvovik.media.matisse.internal.entity.SelectionResult;
import com.obvovik.media.matisse.ui.MatisseActivity;
import com.srain.cube.request.JsonData;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/** The registration job: a new number fills its profile (name, sex and birthday, photo) on the registration pages. */
public class RegisterTest extends HostTest {
    private static final String NUMBER = "13800000011";

    @Test
    public void newNumberFillsItsProfileAndLandsOnTheMainScreen() throws Exception {
        Intent next = logInFromTheLoginScreen(NUMBER);
        // An unknown number leads to RegisterInfoActivity rather than the main screen.
        assertEquals(RegisterInfoActivity.class.getName(), next.getComponent().getClassName());
        RegisterInfoActivity register = Robolectric.buildActivity(RegisterInfoActivity.class, next).setup().get();
        StartHost.settle();

        ((EditText) register.findViewById(R.id.edit_text)).setText("Bea");
        register.findViewById(R.id.btnDone).performClick();
        ViewPager pager = register.findViewById(R.id.view_pager);
        // Up to 100 rounds of 50 ms, about five seconds, for the pager to leave the name page; the
        // assert then requires page 1.
        for (int i = 0; i < 100 && pager.getCurrentItem() == 0; i++) {
            Thread.sleep(50);
            StartHost.settle();
        }
        assertEquals(1, pager.getCurrentItem());

        register.findViewById(R.id.woman).performClick();
        EditText year = register.findViewById(R.id.etYear);
        year.requestFocus();
        year.setText("19"); // a year's first digits stay in the year
        // With only two digits typed, the year field must keep focus. The full year, month and day
        // then have to enable the next button.
        assertTrue(year.hasFocus());
        year.setText("1998");
        ((EditText) register.findViewById(R.id.etMonth)).setText("05");
        ((EditText) register.findViewById(R.id.etDay)).setText("17");
        assertTrue(register.findViewById(R.id.btnNext).isEnabled());
        register.findViewById(R.id.btnNext).performClick();
        // The same five-second bound applies to the move to the photo page.
        for (int i = 0; i < 100 && pager.getCurrentItem() == 1; i++) {
            Thread.sleep(50);
            StartHost.settle();
        }
        assertEquals(2, pager.getCurrentItem());

        // the photo page: a woman sees the woman tip; continue waits for an uploaded picture
        assertEquals(View.VISIBLE, register.findViewById(R.id.imgWomanTip).getVisibility());
        View proceed = register.findViewById(R.id.tvContinue);
        // Continue starts disabled on the photo page.
        assertFalse(proceed.isEnabled());
        // The media-read permission is granted before the upload tap, and the tap must start
        // MatisseActivity.
        Shadows.shadowOf(register.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        register.findViewById(R.id.imgUpload).performClick();
        assertEquals(MatisseActivity.class.getName(), nextStarted().getComponent().getClassName());
        File picture = new File(register.getCacheDir(), "face.jpg");
        // An 800 by 800 JPEG with a filled oval is written to the cache directory as the picked
        // file.
        BufferedImage image = new BufferedImage(800, 800, BufferedImage.TYPE_INT_RGB);
        image.getGraphics().fillOval(200, 200, 400, 400);
        ImageIO.write(image, "jpg", picture);
        // what the picker's Done hands on
        MediaSelector.getInstance().onMediaSelected(new SelectionResult(
                List.of(new SelectionItem(1, picture.getPath(), "image/jpeg", 0))));
        // Up to 200 rounds of 50 ms, about ten seconds, for continue to become enabled after the
        // picture is handed on.
        for (int i = 0; i < 200 && !proceed.isEnabled(); i++) {
            Thread.sleep(50);
            StartHost.settle();
        }
        assertTrue(proceed.isEnabled());
        proceed.performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());

        // the server now answers a login of this number with a set profile and the uploaded avatar
        JsonData login = logInByCode(NUMBER, false);
        // The new login must report the profile as set, with the sex picked on the second page.
        assertTrue(login.optBoolean("hasSetProfile"));
        assertEquals("WOMAN", login.optJson("user").optString("sex"));
        // The avatar url from the login answer must answer 200 with a non-empty body.
        HttpURLConnection avatar = (HttpURLConnection) new URL(login.optJson("user").optString("avatar")).openConnection();
        assertEquals(200, avatar.getResponseCode());
        assertTrue(avatar.getInputStream().readAllBytes().length > 0);
    }
}
