package host;

import static host.ImChatTest.find;
import static host.ImChatTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.obvovik.amo.R;
import com.obvovik.app.feature.profile.activity.AmoUserProfileActivity;
import com.obvovik.app.feature.profile.activity.UserNameEditActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import userdata.UserData;

/** Edit my profile from the me tab's edit button: a new nickname reaches the server, the page and the me tab. */
public class ProfileEditTest extends HostTest {
    @Test
    public void aNewNicknameReachesTheServerAndTheMeTab() throws Exception {
        StartHost.signIn("13800000262");
        List<Activity> screens = StartHost.boot();
        Activity main = screens.get(screens.size() - 1);
        main.findViewById(R.id.bottom_button_mine).performClick();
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
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> "Oksana Edit".equals(UserData.instance.user.getName()) ? true : null);

        main.findViewById(R.id.bottom_button_message).performClick();
        main.findViewById(R.id.bottom_button_mine).performClick();
        assertNotNull(waitFor(() -> find(main.getWindow().getDecorView(), "Oksana Edit")));
        assertEquals("Oksana Edit", logInByCode("13800000262", false).optJson("user").optString("name")); // at the server
    }
}
