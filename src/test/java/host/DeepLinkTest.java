/*
 * Passes view intents to the deep-link dispatch activity and checks what it starts next. A profile
 * link carrying a uid leads to the user page showing that user's name, while a link to an unknown
 * path starts no activity.
 */
package host;

import static host.ImChatTest.find;
import static host.ImChatTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import com.obvovik.app.feature.user.AmoUserActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/** A link from outside, the app starting with it (app://router.app.example/...) opens its route's screen; an unknown route opens none. */
public class DeepLinkTest extends HostTest {
    @Test
    public void aProfileLinkOpensThePageAndAnUnknownOneNothing() throws Exception {
        StartHost.signIn("13800000233");
        SecondDevice other = new SecondDevice("13800000234");
        // The name is set on the server first so the profile page has a known text to wait for;
        // "%20" encodes the space.
        other.api("/api/polaris/user/set-profile?name=Lina%20Link");

        open("app://router.app.example/user/profile?uid=" + other.uid());
        Intent next = nextStarted();
        assertEquals(AmoUserActivity.class.getName(), next.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(AmoUserActivity.class, next).setup().get();
        waitFor(() -> find(page.getWindow().getDecorView(), "Lina Link"));

        open("app://router.app.example/no/such/page");
        StartHost.settle();
        Application app = ApplicationProvider.getApplicationContext();
        // settle lets pending work run first, so null here means nothing was started, not just
        // nothing started yet.
        assertNull(Shadows.shadowOf(app).getNextStartedActivity());
    }

    private static void open(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // Setting the package keeps the intent within this app.
        view.setPackage(ApplicationProvider.getApplicationContext().getPackageName());
        // The dispatch activity itself is not kept; the outcome is read from the next started
        // intent.
        Robolectric.buildActivity(com.obvovik.app.router.deeplink.DeepLinkDispatchActivity.class, view).setup();
    }
}
