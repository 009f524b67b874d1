package host;

import static host.ImChatTest.find;
import static host.ImChatTest.waitFor;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.obvovik.amo.R;
import com.obvovik.app.feature.chat.activity.BDRPayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import appengine.BackendFactory;
import userdata.UserData;

/**
 * A deep-relationship gift that another user sends (with coins) arrives through IM with its greeting
 * card, which shows over the main screen; its continue leads to the deep relationship page, where
 * the answer is free.
 */
public class GreetingCardTest extends HostTest {
    @Test
    public void aReceivedDeepRelationshipGiftShowsItsCardThatLeadsToThePayPage() throws Exception {
        StartHost.signIn("13800000171");
        SecondDevice other = new SecondDevice("13800000172");
        post("/admin/grant", "", "uid", other.uid(), "coins", 100);
        StartHost.boot();
        other.api("/api/polaris/depth/send-gift?toUid=" + UserData.instance.uid + "&text=Be+mine");

        View card = waitFor(() -> dialogView("GreetingCardDialog"));
        waitFor(() -> find(card, "Be mine"));
        card.findViewById(R.id.tvContinue).performClick();
        Activity pay = Robolectric.buildActivity(BDRPayActivity.class, nextStarted()).setup().get();
        waitFor(() -> find(pay.getWindow().getDecorView(), "One free gift for you"));
    }

    /** The view of the dialog with the tag over the current screen, or null. */
    static View dialogView(String tag) {
        Fragment dialog = BackendFactory.getInstance().getFragment().getSupportFragmentManager().findFragmentByTag(tag);
        return dialog == null ? null : dialog.getView();
    }
}
