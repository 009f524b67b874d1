/*
 * Covers three profile edits, and each is checked at the server as well as on screen. The nickname
 * test walks from the me tab to the profile page and then to the name editor. The photo and wheel
 * tests start from ProfileLabelsTest.openProfileEdit and build the profile page from the returned
 * intent. A second build of that same intent shows what the server now keeps. Two helpers read the
 * open UI: slot takes an album entry's url from the adapter's list, and wheelValue reads the label
 * shown by the latest picker dialog.
 */
package host;

import static host.ImChatTest.find;
import static host.ImChatTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.obvovik.amo.R;
import com.obvovik.app.event.register.RiskControlEvent;
import com.obvovik.app.feature.profile.activity.AmoUserProfileActivity;
import com.obvovik.app.feature.profile.activity.UserNameEditActivity;

import java.awt.image.BufferedImage;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import recycler.BaseListAdapter;
import userdata.UserData;

/**
 * Edit my profile from the me tab's edit button: a new nickname reaches the server, the page and the me tab; a photo
 * picked for an empty album slot is saved at the server, and its delete icon takes it off.
 */
public class ProfileEditTest extends HostTest {
    @Test
    public void aNewNicknameReachesTheServerAndTheMeTab() throws Exception {
        StartHost.signIn("13800000262");
        List<Activity> screens = StartHost.boot();
        // The last activity that boot returns is taken as the main screen.
        Activity main = screens.get(screens.size() - 1);
        main.findViewById(R.id.bottom_button_mine).performClick();
        // waitFor retries until findViewById finds the edit button, which is then tapped.
        waitFor(() -> main.<View>findViewById(R.id.imgEdit)).performClick();
        Intent next = nextStarted();
        assertEquals(AmoUserProfileActivity.class.getName(), next.getComponent().getClassName());
        Activity profile = Robolectric.buildActivity(AmoUserProfileActivity.class, next).setup().get();
        StartHost.settle();

        profile.findViewById(R.id.name_layout).performClick();
        next = nextStarted();
        assertEquals(UserNameEditActivity.class.getName(), next.getComponent().getClassName());
        Activity edit = Robolectric.buildActivity(UserNameEditActivity.class, next).setup().get();
        EditText name = edit.findViewById(R.id.edit_text);
        name.setText("Oksana Edit");
        // IME_ACTION_DONE submits the name as the keyboard's done key would. The wait then ends
        // once the local user record carries the new name.
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> "Oksana Edit".equals(UserData.instance.user.getName()) ? true : null);

        // Switching to the messages tab and back to me makes the me tab show its content again,
        // and the whole window is then searched for the name.
        main.findViewById(R.id.bottom_button_message).performClick();
        main.findViewById(R.id.bottom_button_mine).performClick();
        assertNotNull(waitFor(() -> find(main.getWindow().getDecorView(), "Oksana Edit")));
        // A fresh login by code returns the server's user record, so its name confirms the save at
        // the server.
        assertEquals("Oksana Edit", logInByCode("13800000262", false).optJson("user").optString("name")); // at the server
    }

    @Test
    public void aPhotoAddedToAnEmptySlotIsKeptAtTheServerUntilDeleted() throws Exception {
        Intent open = ProfileLabelsTest.openProfileEdit("13800000470");
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        Activity profile = Robolectric.buildActivity(AmoUserProfileActivity.class, open).setup().get();
        RecyclerView album = profile.findViewById(R.id.album_recyclerview);
        waitFor(() -> album.getChildCount() == 9 ? true : null); // nine slots
        album.getChildAt(1).findViewById(R.id.imgUpdate).performClick(); // an empty slot's add icon
        ImPhotoTest.takePicture(new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB));
        // Returns the url of slot 1 once it is non-empty; while the slot is empty, the null makes
        // the wait go on.
        String url = waitFor(() -> slot(album, 1).isEmpty() ? null : slot(album, 1));
        profile.findViewById(R.id.toolbarSave).performClick();
        // After save, the profile is polled until its photos are exactly this one url, so an extra
        // or leftover photo keeps the wait from ending.
        waitFor(() -> List.of(url).equals(post("/api/polaris/user/profile", "13800000470").optJson("photos").asList()) ? true : null);

        // A new page built from the same intent must show the saved url in the same slot.
        Activity again = Robolectric.buildActivity(AmoUserProfileActivity.class, open).setup().get();
        RecyclerView shown = again.findViewById(R.id.album_recyclerview);
        waitFor(() -> url.equals(slot(shown, 1)) ? true : null);
        shown.getChildAt(1).findViewById(R.id.imgUpdate).performClick(); // its delete icon
        again.findViewById(R.id.toolbarSave).performClick();
        // After the second save, the profile is polled until the server's photo list is empty.
        waitFor(() -> post("/api/polaris/user/profile", "13800000470").optJson("photos").length() == 0 ? true : null);
    }

    @Test
    public void theHeightAndWeightWheelsOpenOnTheSavedValues() throws Exception {
        Intent open = ProfileLabelsTest.openProfileEdit("13800000471");
        // Height and weight are saved at the server before the page is built, so the wheels can
        // only open on values the page read from there.
        post("/api/polaris/user/set-profile", "", "height", "5'3''", "weight", "120lb");
        Activity profile = Robolectric.buildActivity(AmoUserProfileActivity.class, open).setup().get();
        waitFor(() -> "5'3''".equals(profile.<TextView>findViewById(R.id.height).getText().toString()) ? true : null);
        profile.findViewById(R.id.height_layout).performClick();
        assertEquals("5'3''", wheelValue());
        profile.findViewById(R.id.weight_layout).performClick();
        assertEquals("120lb", wheelValue());
    }

    /** The option that the latest picker dialog's wheel stands on. */
    private static String wheelValue() {
        NumberPicker wheel = (NumberPicker) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        // The wheel's current value is used as the index into its displayed labels.
        return wheel.getDisplayedValues()[wheel.getValue()];
    }

    /** The url of the album slot at position. */
    private static String slot(RecyclerView album, int position) {
        // The album adapter's list holds RiskControlData entries; positions count from 0, so 1 is
        // the second slot.
        return ((RiskControlEvent.RiskControlData) ((BaseListAdapter<?>) album.getAdapter()).getList().get(position)).getUrl();
    }
}
