/*
 * Covers party creation by a verified woman. The account is set to WOMAN and marked verified
 * through the admin endpoint before signing in. The lobby's create button then leads to the create
 * page, where the name and the agreement checkbox are filled in before the party is held. The test
 * follows the started intents into the room, leaves through the mini window, and finds the new
 * party under the lobby's "Popular" tab.
 */
package host;

import static host.ImChatTest.find;
import static host.ImChatTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.obvovik.amo.R;
import com.obvovik.app.feature.lantaren.activity.CreatePartyActivity;
import com.obvovik.app.feature.lantaren.activity.RoomActivity;
import com.obvovik.app.feature.main.activity.MainActivity;
import com.obvovik.app.feature.user.model.UserExtra;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * A woman whom staff have verified creates a party from the lobby's create button: the new room opens, and
 * the lobby lists it.
 */
public class CreatePartyTest extends HostTest {
    @Test
    public void aVerifiedWomanCreatesAParty() throws Exception {
        SecondDevice her = new SecondDevice("13800000193");
        her.api("/api/polaris/user/set-profile?sex=WOMAN");
        // Verification is set on the server before sign-in, so the app has to pick it up after
        // boot.
        post("/admin/account", "", "uid", her.uid(), "verify", "success");
        StartHost.signIn("13800000193");
        List<Activity> screens = StartHost.boot();
        // The create button is only looked for once the app holds the verify value "success".
        waitFor(() -> "success".equals(UserExtra.Companion.getInstance().getVerify()) ? true : null); // the review's push
        Activity main = screens.get(screens.size() - 1);
        main.findViewById(R.id.bottom_button_party).performClick();
        waitFor(() -> main.<View>findViewById(R.id.iv_create_party)).performClick();

        Intent create = nextStarted();
        assertEquals(CreatePartyActivity.class.getName(), create.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(CreatePartyActivity.class, create).setup().get();
        page.<EditText>findViewById(R.id.et_enter_name).setText("Her Party");
        // The agreement box is checked before the hold button is tapped.
        page.<CheckBox>findViewById(R.id.cb_agree).setChecked(true);
        page.findViewById(R.id.tv_hold_party).performClick();

        RoomActivity room = Robolectric.buildActivity(RoomActivity.class, nextStarted()).setup().get();
        // The room's live data may still be empty right after setup, so the name is read only once
        // waitFor gets a non-null room.
        assertEquals("Her Party", waitFor(() -> room.getViewModel().getRoomLive().getValue()).getRoomInfo().getName());
        room.findViewById(R.id.iv_miniwindow).performClick(); // back to the main screen, the room stays
        Activity again = Robolectric.buildActivity(MainActivity.class, nextStarted()).setup().get();
        again.findViewById(R.id.bottom_button_party).performClick();
        View root = again.getWindow().getDecorView();
        ((View) waitFor(() -> find(root, "Popular")).getParent()).performClick();
        waitFor(() -> find(root, "Her Party"));
    }
}
