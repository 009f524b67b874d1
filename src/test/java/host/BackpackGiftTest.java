/*
 * Two tests of gifts held in the backpack, which are granted through the admin grant endpoint. The
 * first grants two g4 gifts and opens the chat's gift dialog. It moves to the dialog's second
 * child page, picks "Sports car" and sends it. It then checks that the other device receives a
 * message whose attach text is "Sports car" and that the server's g4 count fell to 1. The second
 * checks that the me tab's backpack button starts MyBackpackActivity and that the granted "Ring"
 * shows in its pager.
 */
package host;

import static host.ImChatTest.find;
import static host.ImChatTest.parentRow;
import static host.ImChatTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obvovik.amo.R;
import com.obvovik.app.feature.chat.activity.ChatActivity;
import com.obvovik.app.feature.gift.MyBackpackActivity;
import com.obvovik.app.router.Router;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import userdata.UserData;

/** A gift of the backpack (granted at the server) is sent from the panel's backpack page, and its count goes down. */
public class BackpackGiftTest extends HostTest {
    @Test
    public void aBackpackGiftIsSentAndItsCountGoesDown() throws Exception {
        StartHost.signIn("13800000095");
        SecondDevice other = new SecondDevice("13800000096");
        String me = UserData.instance.uid;
        // A count of 2 means one send should leave 1, as checked at the end.
        post("/admin/grant", "", "uid", me, "giftId", "g4", "count", 2);
        StartHost.boot();
        Router.Companion.getInstance().openChat(other.uid(), null, "user_page");
        Activity chat = Robolectric.buildActivity(ChatActivity.class, nextStarted()).setup().get();

        chat.findViewById(R.id.imgGift).performClick();
        // The dialog is looked up by its tag, and waitFor covers the time before the fragment
        // manager has added it.
        Fragment dialog = waitFor(() -> ((FragmentActivity) chat).getSupportFragmentManager().findFragmentByTag("ChatGiftWithBackpackDialog"));
        waitFor(() -> dialog.getView() == null ? null : find(dialog.getView(), "Heart")); // the normal page is listed
        // The child fragment at index 1 is taken as the backpack page, and its view stays null
        // until that page is created.
        View backpack = waitFor(() -> dialog.getChildFragmentManager().getFragments().get(1).getView());
        waitFor(() -> parentRow(find(backpack, "Sports car"))).performClick();
        dialog.getView().findViewById(R.id.tvSendGift).performClick();

        // The first message polled by the other device is taken to be the gift.
        JSONObject gift = waitFor(() -> other.poll().stream().findFirst().orElse(null));
        assertEquals("Sports car", new JSONObject(gift.optString("attach")).optString("text"));
        // Here the grant call passes only a uid and is used to read the account, where backpack g4
        // should be 2 - 1 = 1.
        assertEquals(1, post("/admin/grant", "", "uid", me).optJson("backpack").optInt("g4"));
    }

    @Test
    public void theMeTabsBackpackButtonShowsTheBackpack() throws Exception {
        StartHost.signIn("13800000165");
        post("/admin/grant", "", "uid", UserData.instance.uid, "giftId", "g3", "count", 1);
        // Boot screen 1 is used as the main screen in this test.
        Activity main = StartHost.boot().get(1);
        main.findViewById(R.id.bottom_button_mine).performClick();
        // The tab is allowed to settle first, because the backpack button is looked up directly,
        // without waitFor.
        StartHost.settle();
        main.findViewById(R.id.imgBackpack).performClick();
        Intent next = nextStarted();
        // The intent's target class is checked before it is built, so a wrong destination fails
        // with a clear message.
        assertEquals(MyBackpackActivity.class.getName(), next.getComponent().getClassName());
        Activity backpack = Robolectric.buildActivity(MyBackpackActivity.class, next).setup().get();
        assertNotNull(waitFor(() -> find(backpack.findViewById(R.id.viewPager), "Ring")));
    }
}
