/*
 * Two label edits from the profile page, each saved and then confirmed by building the same
 * profile intent again until the rebuilt page shows a non-empty value. openProfileEdit is shared
 * with ProfileEditTest: it signs in, boots, taps the me tab's edit button and returns the started
 * intent. Every later build of the profile page reuses that intent.
 */
package host;

import static host.ImChatTest.find;
import static host.ImChatTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvovik.amo.R;
import com.obvovik.app.event.user.label.LabelsEvent;
import com.obvovik.app.feature.profile.activity.AmoUserProfileActivity;
import com.obvovik.app.feature.profile.activity.UpdatePersonalLabelActivity;
import com.obvovik.app.feature.profile.activity.UpdateLookingForActivity;

import java.util.List;

import recycler.BaseListAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Edit my profile: looking-for and the label page list the server's label catalogue; the picked label is saved and comes back with the profile. */
public class ProfileLabelsTest extends HostTest {
    @Test
    public void aPickedLookingForIsSavedAtTheServer() throws Exception {
        Intent open = openProfileEdit("13800000263");
        Activity profile = Robolectric.buildActivity(AmoUserProfileActivity.class, open).setup().get();
        StartHost.settle();

        profile.findViewById(R.id.clLookingFor).performClick();
        Intent next = nextStarted();
        assertEquals(UpdateLookingForActivity.class.getName(), next.getComponent().getClassName());
        Activity lookingFor = Robolectric.buildActivity(UpdateLookingForActivity.class, next).setup().get();
        waitFor(() -> find(lookingFor.getWindow().getDecorView(), "Dating")).performClick();
        // The pick already shows on the still-open profile page before anything is saved.
        assertEquals("Dating", ((TextView) profile.findViewById(R.id.tvLookingFor)).getText().toString());
        profile.findViewById(R.id.toolbarSave).performClick();

        // Each retry builds a new page, sleeps 300 ms, settles and reads the field. Empty text
        // returns null, so waitFor tries again.
        assertEquals("Dating", waitFor(() -> { // the page opened again shows what the server keeps
            Activity again = Robolectric.buildActivity(AmoUserProfileActivity.class, open).setup().get();
            Thread.sleep(300);
            StartHost.settle();
            String text = ((TextView) again.findViewById(R.id.tvLookingFor)).getText().toString();
            return text.isEmpty() ? null : text;
        }));
    }

    @Test
    public void anInterestPickedOnTheLabelPageComesBackWithTheProfile() throws Exception {
        Intent open = openProfileEdit("13800000264");
        Activity profile = Robolectric.buildActivity(AmoUserProfileActivity.class, open).setup().get();
        StartHost.settle();

        profile.findViewById(R.id.clInterests).performClick();
        Activity labels = Robolectric.buildActivity(UpdatePersonalLabelActivity.class, nextStarted()).setup().get();
        // Travel is found inside the full tag list. Then both saves are tapped, first the label
        // page's and then the profile's.
        waitFor(() -> find(labels.findViewById(R.id.rvAllTag), "Travel")).performClick();
        labels.findViewById(R.id.toolbarSave).performClick();
        profile.findViewById(R.id.toolbarSave).performClick();

        RecyclerView interests = waitFor(() -> { // the page opened again lists what the server keeps
            Activity again = Robolectric.buildActivity(AmoUserProfileActivity.class, open).setup().get();
            Thread.sleep(300);
            StartHost.settle();
            RecyclerView list = again.findViewById(R.id.rvInterests);
            // Null until the rebuilt page's interests adapter holds at least one entry.
            return ((BaseListAdapter<?>) list.getAdapter()).getList().isEmpty() ? null : list;
        });
        // The first entry must be a TextLabel named Travel.
        assertEquals("Travel", ((LabelsEvent.TextLabel) ((BaseListAdapter<?>) interests.getAdapter()).getList().get(0)).getLabelName());
        View chip = waitFor(() -> find(interests, "Travel"));
        // The chip must be a direct child of the list with a non-zero width and height, so the
        // entry was laid out on screen as well as held in the adapter.
        assertEquals(interests, chip.getParent()); // shown as a chip of the list, with a size
        assertTrue(chip.getWidth() > 0 && chip.getHeight() > 0);
    }

    /** Signs in, boots, and taps the "me" tab's edit button: the intent of the profile page it starts. */
    static Intent openProfileEdit(String phone) throws Exception {
        StartHost.signIn(phone);
        List<Activity> screens = StartHost.boot();
        // The last activity that boot returns is taken as the main screen; the edit button is
        // waited for and then tapped.
        Activity main = screens.get(screens.size() - 1);
        main.findViewById(R.id.bottom_button_mine).performClick();
        waitFor(() -> main.<View>findViewById(R.id.imgEdit)).performClick();
        return nextStarted();
    }
}
