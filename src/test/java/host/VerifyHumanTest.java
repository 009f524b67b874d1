/*
 * The same phone number is used by a second-device client and by the app's sign-in, so the test
 * can set the account's sex and read its server state directly. The party lobby's create button
 * leads the unverified account to the verify page. There, an avatar upload is fed straight into
 * MediaSelector, and a face photo is taken through the bottom sheet and the capture activity under
 * the configured camera shadows. Each step waits on server or view state before the next one
 * starts. The test ends by closing the page through the toolbar and checking the lobby again.
 */
package host;

import static host.ImChatTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.obvovik.amo.R;
import com.obvovik.app.feature.verify.activity.VerifyFaceCaptureActivity;
import com.obvovik.app.feature.verify.activity.VerifyHumanActivity;
import com.obvovik.app.media.selector.MediaSelector;
import com.obvovik.media.matisse.internal.entity.SelectionItem;
import com.obvovik.media.matisse.internal.entity.SelectionResult;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A woman who is not verified taps the party lobby's create button and gets the verify human page: she uploads
 * an avatar (set as her avatar at the server), then verifies it with a face photo through the avatar check's
 * sheet and the camera (the host's); the server puts it under review, and the page shows it. The toolbar's back
 * button closes the page.
 */
@Config(instrumentedPackages = {"androidx.camera.core", "androidx.camera.lifecycle"}, shadows = {CameraStandIn.Provider.class,
        CameraStandIn.Binding.class, CameraStandIn.Analysis.class, CameraStandIn.Capture.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VerifyHumanTest extends HostTest {
    @Test
    public void anUnverifiedWomanVerifiesHerAvatar() throws Exception {
        // Sex is set before the app signs in, so the sign-in already carries WOMAN.
        SecondDevice her = new SecondDevice("13800000202");
        her.api("/api/polaris/user/set-profile?sex=WOMAN");
        StartHost.signIn("13800000202");
        List<Activity> screens = StartHost.boot();
        Activity main = screens.get(screens.size() - 1);
        // Camera and media permissions are granted up front so that capture and picking go ahead
        // without a prompt.
        Shadows.shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        main.findViewById(R.id.bottom_button_party).performClick();
        waitFor(() -> main.<View>findViewById(R.id.iv_create_party)).performClick();
        // The verify page is built from the intent that the create button started.
        VerifyHumanActivity page = Robolectric.buildActivity(VerifyHumanActivity.class, nextStarted()).setup().get();
        TextView verify = page.findViewById(R.id.btnVerifyNow);

        page.findViewById(R.id.tvVerifyNow).performClick(); // the album
        // The album's intent is consumed but not followed; the pick is delivered to MediaSelector
        // directly below.
        nextStarted();
        File picture = new File(page.getCacheDir(), "me.jpg");
        // A blank 800×800 JPEG in the page's cache directory serves as the chosen image.
        ImageIO.write(new BufferedImage(800, 800, BufferedImage.TYPE_INT_RGB), "jpg", picture);
        MediaSelector.getInstance().onMediaSelected(new SelectionResult(
                List.of(new SelectionItem(1, picture.getPath(), "image/jpeg", 0))));
        // The upload is done only when the server's profile has a non-empty avatar; an empty value
        // maps to null and keeps the wait going.
        waitFor(() -> post("/admin/account", "", "uid", her.uid()).optJson("profile").optString("avatar").isEmpty() ? null : true);

        verify.performClick();
        FragmentActivity top = page;
        // The sheet is found by tag once it is shown, and its button starts the capture activity.
        waitFor(() -> top.getSupportFragmentManager().findFragmentByTag("AvatarVerifyBottomSheetDialog"))
                .requireView().findViewById(R.id.button).performClick();
        VerifyFaceCaptureActivity camera = Robolectric.buildActivity(VerifyFaceCaptureActivity.class, nextStarted()).setup().get();
        camera.findViewById(R.id.cameraCaptureButton).performClick();
        // The photo's URI is set only after the capture has finished, so confirming before that
        // would have nothing to send.
        waitFor(() -> camera.getPhotoUri());
        camera.findViewById(R.id.cameraCaptureConfirmButton).performClick();
        // The verify button turns disabled once the server has the photo under review.
        waitFor(() -> verify.isEnabled() ? null : true);
        assertEquals(page.getString(R.string.verify_under_review), verify.getText().toString());
        assertEquals("verifying", post("/admin/account", "", "uid", her.uid()).optString("verify"));
        assertFalse(page.findViewById(R.id.tvVerifyNow).isShown());

        ViewGroup toolbar = page.findViewById(R.id.toolbar);
        // The back button is the toolbar's ImageButton child; every ImageButton child is clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick(); // the toolbar's back button
            }
        }
        assertTrue(page.isFinishing());

        // Switching away to the mine tab and back shows the lobby again, whose create button must
        // then be enabled.
        main.findViewById(R.id.bottom_button_mine).performClick();
        main.findViewById(R.id.bottom_button_party).performClick(); // the lobby shows again
        StartHost.settle();
        assertTrue(main.findViewById(R.id.iv_create_party).isEnabled());
    }
}
