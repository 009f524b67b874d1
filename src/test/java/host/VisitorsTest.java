/*
 * Two tests run the app against the test server, each starting at the message tab through
 * openMessageTab, which boots the host and taps the tab on the last activity boot returns. The
 * first test has a second account view the signed-in user's profile, opens the visitors screen,
 * and checks that the visitor's name stays masked until an admin call grants gold VIP. It then
 * taps the row and builds the user page from the intent that tap started. The second test checks
 * that the entrance text never appears for a user nobody has visited.
 */
package host;

import static host.ImChatTest.find;
import static host.ImChatTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.obvovik.amo.R;
import com.obvovik.app.feature.conversation.AmoConversationListFragment;
import com.obvovik.app.feature.user.AmoUserActivity;
import com.obvovik.app.feature.visitor.VisitorListActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import userdata.UserData;

/** Who opened the user's page: the message tab's visitors entrance, the visitors screen, its VIP rule. */
public class VisitorsTest extends HostTest {
    /** The second account opens the first's page; hidden rows until VIP is granted at the server; a row opens the visitor's page. */
    @Test
    public void aVisitorOfThePageIsListedOnceVipIsGrantedAndOpensTheirPage() throws Exception {
        StartHost.signIn("13800000371");
        SecondDevice other = new SecondDevice("13800000372");
        // The visitor gets a distinct name so that the row, and later the user page, can be found
        // by that text.
        other.api("/api/polaris/user/set-profile?name=Vic%20Visitor");
        // The second account fetches the signed-in user's profile through the API, which stands as
        // the page visit the list should show.
        other.api("/api/polaris/user/profile?uid=" + UserData.instance.uid);
        Activity main = openMessageTab();
        waitFor(() -> find(main.getWindow().getDecorView(), "Who visited you")).performClick();
        // Clicks only record the intent they start; nextStarted takes it, and the activity is
        // built from it by hand.
        Activity visitors = Robolectric.buildActivity(VisitorListActivity.class, nextStarted()).setup().get();
        View screen = visitors.getWindow().getDecorView();
        waitFor(() -> find(screen, "Someone visited you")); // no VIP: the row is hidden
        assertNull(find(screen, "Vic Visitor"));

        // The grant goes to the server alone; the screen already open must pick it up, so waitFor
        // polls the same view tree instead of reopening the screen.
        post("/admin/grant", "", "uid", UserData.instance.uid, "vipType", "gold");
        waitFor(() -> find(screen, "Vic Visitor"));
        assertNull(find(screen, "Someone visited you"));
        ((View) find(screen, "Vic Visitor").getParent().getParent()).performClick();
        // The click handler sits on the name's grandparent, the row container, not on the text
        // view itself.
        Intent page = nextStarted();
        assertEquals(AmoUserActivity.class.getName(), page.getComponent().getClassName());
        Activity user = Robolectric.buildActivity(AmoUserActivity.class, page).setup().get();
        waitFor(() -> find(user.getWindow().getDecorView(), "Vic Visitor"));
    }

    @Test
    public void withNoVisitorsTheEntranceStaysHidden() throws Exception {
        StartHost.signIn("13800000373");
        FragmentActivity main = openMessageTab();
        // Waiting for the fragment to report its visitors as loaded keeps the absence check below
        // from passing just because the request had not returned yet.
        waitFor(() -> main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof AmoConversationListFragment
                && ((AmoConversationListFragment) f).getVisitorsLoaded()).findFirst().orElse(null));
        assertNull(find(main.getWindow().getDecorView(), "Who visited you"));
    }

    private static FragmentActivity openMessageTab() throws Exception {
        List<Activity> screens = StartHost.boot();
        // The main screen is the last activity that boot started.
        FragmentActivity main = (FragmentActivity) screens.get(screens.size() - 1);
        main.findViewById(R.id.bottom_button_message).performClick();
        return main;
    }
}
