package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.obvovik.amo.R;
import com.obvovik.app.feature.main.activity.MainActivity;
import com.obvovik.app.feature.register.activity.RegisterInfoActivity;
import com.srain.cube.request.JsonData;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The registration job: a new number fills its profile on the registration pages. */
public class RegisterTest extends HostTest {
    private static final String NUMBER = "13800000011";

    @Test
    public void newNumberFillsItsProfileAndLandsOnTheMainScreen() throws Exception {
        Intent next = logInFromTheLoginScreen(NUMBER);
        assertEquals(RegisterInfoActivity.class.getName(), next.getComponent().getClassName());
        RegisterInfoActivity register = Robolectric.buildActivity(RegisterInfoActivity.class, next).setup().get();
        StartHost.settle();

        ((EditText) register.findViewById(R.id.edit_text)).setText("Bea");
        register.findViewById(R.id.btnDone).performClick();
        ViewPager pager = register.findViewById(R.id.view_pager);
        for (int i = 0; i < 100 && pager.getCurrentItem() == 0; i++) {
            Thread.sleep(50);
            StartHost.settle();
        }
        assertEquals(1, pager.getCurrentItem());

        register.findViewById(R.id.woman).performClick();
        ((EditText) register.findViewById(R.id.etYear)).setText("1998");
        ((EditText) register.findViewById(R.id.etMonth)).setText("05");
        ((EditText) register.findViewById(R.id.etDay)).setText("17");
        assertTrue(register.findViewById(R.id.btnNext).isEnabled());
        register.findViewById(R.id.btnNext).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());

        // the server now answers a login of this number with a set profile
        JsonData login = logInByCode(NUMBER, false);
        assertTrue(login.optBoolean("hasSetProfile"));
        assertEquals("WOMAN", login.optJson("user").optString("sex"));
    }
}
