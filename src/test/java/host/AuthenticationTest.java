/*
 * Covers both outcomes of the real-person authentication page. In the first test, the camera is
 * granted and the selfie is taken through the CameraStandIn shadows, which the class config
 * installs by instrumenting the CameraX packages. The upload is confirmed by polling the admin
 * account until it reads "verifying". The test then plays the reviewer by setting "success", and
 * checks that the reopened page finishes by itself. In the second test, no permission is granted,
 * so the tap raises the permission request, which the test denies by hand.
 */
package host;

import static host.ImChatTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;

import com.obvovik.amo.R;
import com.obvovik.app.feature.verify.activity.AuthenticationActivity;
import com.obvovik.app.feature.verify.activity.VerifyFaceCaptureActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

/**
 * Real-person authentication from the "me" tab's verify button: with the camera permission, the selfie is taken
 * (the host's camera) and uploaded; the server keeps the request under review until a reviewer passes it, and
 * the page then says that all is done and closes.
 */
@Config(instrumentedPackages = {"androidx.camera.core", "androidx.camera.lifecycle"}, shadows = {CameraStandIn.Provider.class,
        CameraStandIn.Binding.class, CameraStandIn.Analysis.class, CameraStandIn.Capture.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AuthenticationTest extends HostTest {
    @Test
    public void aSelfieIsReviewedAtTheServer() throws Exception {
        // The second device uses the same number as the sign-in, so her.uid() is the signed-in
        // account, and its profile is already set to WOMAN.
        SecondDevice her = new SecondDevice("13800000201");
        her.api("/api/polaris/user/set-profile?sex=WOMAN");
        StartHost.signIn("13800000201");
        List<Activity> screens = StartHost.boot();
        // The last boot screen is taken as the main screen.
        Activity main = screens.get(screens.size() - 1);
        // The permission is granted before the tap, so the page goes on to the capture page
        // instead of asking, as the second test shows it does otherwise.
        Shadows.shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.findViewById(R.id.bottom_button_mine).performClick();
        // waitFor is needed because the me tab's verify button only exists once that tab's content
        // has loaded.
        waitFor(() -> main.<View>findViewById(R.id.imgVerify)).performClick();
        Activity auth = Robolectric.buildActivity(AuthenticationActivity.class, nextStarted()).setup().get();
        View action = auth.findViewById(R.id.tv_action);
        // The action button becomes visible only after the page has loaded its state, so the click
        // waits for it.
        waitFor(() -> action.getVisibility() == View.VISIBLE ? action : null).performClick();

        VerifyFaceCaptureActivity camera = Robolectric.buildActivity(VerifyFaceCaptureActivity.class, nextStarted()).setup().get();
        camera.findViewById(R.id.cameraCaptureButton).performClick();
        waitFor(() -> camera.getPhotoUri());
        camera.findViewById(R.id.cameraCaptureConfirmButton).performClick();
        // Polls the admin account until its verify field reads "verifying", which shows the
        // confirmed selfie reached the server.
        waitFor(() -> "verifying".equals(post("/admin/account", "", "uid", her.uid()).optString("verify")) ? true : null);

        // Sending verify "success" stands for the reviewer, and the response text doubles as the
        // assertion message, so a failure shows it.
        String reviewed = post("/admin/account", "", "uid", her.uid(), "verify", "success").toString();
        assertTrue(reviewed, reviewed.contains("\"status\":\"success\""));
        waitFor(() -> main.<View>findViewById(R.id.imgVerify)).performClick();
        Activity again = Robolectric.buildActivity(AuthenticationActivity.class, nextStarted()).setup().get();
        // waitFor returns true only once the reopened page is finishing, which is how it closes
        // after a passed review.
        assertEquals(true, waitFor(() -> again.isFinishing() ? true : null));
    }

    /** Refusing the camera when asked: a toast says so, the page stays and no capture page opens. */
    @Test
    public void aRefusedCameraKeepsThePage() throws Exception {
        // No camera permission is granted here, so tapping the action must raise the permission
        // request.
        new SecondDevice("13800000202").api("/api/polaris/user/set-profile?sex=WOMAN");
        StartHost.signIn("13800000202");
        List<Activity> screens = StartHost.boot();
        Activity main = screens.get(screens.size() - 1);
        main.findViewById(R.id.bottom_button_mine).performClick();
        waitFor(() -> main.<View>findViewById(R.id.imgVerify)).performClick();
        ActivityController<AuthenticationActivity> page = Robolectric.buildActivity(AuthenticationActivity.class, nextStarted()).setup();
        Activity auth = page.get();
        View action = auth.findViewById(R.id.tv_action);
        waitFor(() -> action.getVisibility() == View.VISIBLE ? action : null).performClick();
        // Robolectric records the last permission request, and its requestCode is fed back
        // unchanged so the page matches its own request.
        PermissionsRequest asked = Shadows.shadowOf(auth).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // The denial is delivered directly, as the system dialog would deliver it.
        auth.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("Please allow this permission to continue", waitFor(ShadowToast::getTextOfLatestToast));
        assertFalse(auth.isFinishing());
        ShadowApplication app = Shadows.shadowOf(auth.getApplication()); // only the system's permission dialog was started
        // The first started activity is the system's permission dialog, and a null after it shows
        // that no capture page followed.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", app.getNextStartedActivity().getAction());
        assertNull(app.getNextStartedActivity());
        page.pause().stop().destroy(); // left, so that it takes no capture of the other test in this JVM
    }
}
