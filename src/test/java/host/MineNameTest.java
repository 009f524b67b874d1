/*
 * Walks registration to the main screen: after a login that leads to the registration form, a
 * typed name is confirmed, checked in the in-memory user and in the stored user, and read back
 * from the me tab after a fresh boot.
 */
package host;

import static host.ImChatTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.obvovik.amo.R;
import com.obvovik.base.model.User;
import com.obvovik.app.feature.register.activity.RegisterInfoActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import userdata.UserData;

/** The me tab shows the name given at registration, also after a restart. */
public class MineNameTest extends HostTest {
    @Test
    public void theNameGivenAtRegistrationShowsOnTheMeTab() throws Exception {
        Intent next = logInFromTheLoginScreen("13800000261");
        RegisterInfoActivity register = Robolectric.buildActivity(RegisterInfoActivity.class, next).setup().get();
        // Lets the register screen finish its start-up work before typing, so the name is not
        // overwritten by a later load.
        StartHost.settle();
        ((EditText) register.findViewById(R.id.edit_text)).setText("Oksana Test");
        register.findViewById(R.id.btnDone).performClick();
        ViewPager pager = register.findViewById(R.id.view_pager);
        // The lambda yields null until the pager moves to its second page, which the done button
        // causes only once the name is accepted.
        waitFor(() -> pager.getCurrentItem() == 1 ? true : null);
        assertEquals("Oksana Test", UserData.instance.user.getName());
        assertEquals("Oksana Test", User.loadFromDb(UserData.instance.uid).getName()); // the stored user, which a restart loads

        // Boots again from the start, so the me tab has to read the name that was stored rather
        // than the one still held in memory.
        List<Activity> screens = StartHost.boot();
        Activity main = screens.get(screens.size() - 1);
        main.findViewById(R.id.bottom_button_mine).performClick();
        TextView name = waitFor(() -> main.findViewById(R.id.tvNickname));
        // The text view can exist before its text is set, so the wait lasts until it holds some
        // text.
        assertEquals("Oksana Test", waitFor(() -> name.getText().length() > 0 ? name.getText().toString() : null));
    }
}
