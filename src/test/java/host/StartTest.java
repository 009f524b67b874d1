/*
 * Both tests compare the classes of the activities that StartHost.boot started, in order. Without
 * a signed-in user, the launch screen hands on to login. After signIn, it hands on to the main
 * screen, whose bottom buttons move the view pager. types turns the activities into their classes
 * so the lists compare by class.
 */
package host;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.obvovik.amo.R;
import com.obvovik.app.feature.launch.LaunchActivity;
import com.obvovik.app.feature.login.activity.LoginActivity;
import com.obvovik.app.feature.main.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The program's start, as the start command runs it. */
public class StartTest extends HostTest {
    @Test
    public void withoutUserTheLaunchScreenLeadsToLogin() throws Exception {
        assertEquals(List.of(LaunchActivity.class, LoginActivity.class), types(StartHost.boot()));
    }

    @Test
    public void signedInUserLandsOnTheMainScreenWhoseTabsSwitchItsPages() throws Exception {
        StartHost.signIn("13800000002");
        List<Activity> screens = StartHost.boot();
        assertEquals(List.of(LaunchActivity.class, MainActivity.class), types(screens));
        Activity main = screens.get(1);
        ViewPager pager = main.findViewById(R.id.main_view_pager);
        main.findViewById(R.id.bottom_button_mine).performClick();
        // Pager pages count from 0: the mine tab is page 3 and the message tab is page 1.
        assertEquals(3, pager.getCurrentItem());
        main.findViewById(R.id.bottom_button_message).performClick();
        assertEquals(1, pager.getCurrentItem());
    }

    private static List<Class<?>> types(List<Activity> screens) {
        List<Class<?>> types = new ArrayList<>();
        for (Activity screen : screens) {
            types.add(screen.getClass());
        }
        return types;
    }
}
