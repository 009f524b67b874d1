package host;

import static host.ImChatTest.find;
import static host.ImChatTest.parentRow;
import static host.ImChatTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.obvovik.amo.R;
import com.obvovik.app.feature.chat.activity.ChatActivity;
import com.obvovik.app.feature.chat.controller.ChatViewController;
import com.obvovik.app.feature.myprivilege.activity.PayWebViewActivity;
import com.obvovik.app.router.Router;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import userdata.UserData;

/**
 * The gift panel from the chat's gift button: the server's gifts are listed, one the coins cover is
 * sent, the coins go down at the server, the gift message reaches the other user and shows in the chat,
 * where its animation plays.
 */
public class ChatGiftTest extends HostTest {
    @Test
    public void aGiftFromThePanelCostsCoinsAndReachesTheOtherUser() throws Exception {
        StartHost.signIn("13800000091");
        SecondDevice other = new SecondDevice("13800000092");
        String me = UserData.instance.uid;
        post("/admin/grant", "", "uid", me, "coins", 100);
        Activity chat = heartSelected(other);
        giftPanel(chat).findViewById(R.id.tvSendGift).performClick();

        JSONObject gift = waitFor(() -> other.poll().stream().findFirst().orElse(null));
        assertEquals(1003, new JSONObject(gift.optString("attach")).optInt("type"));
        assertEquals(me, gift.optString("from"));
        assertEquals(50, post("/admin/grant", "", "uid", me).optInt("coins"));
        assertNotNull(waitFor(() -> chat.findViewById(R.id.chat_message_gift_layout))); // the sent gift's row

        // its animation (the server's heart.svga) starts in the chat's queue and, played, lets the queue go on
        ChatViewController queue = ReflectionHelpers.getField(chat, "mController");
        waitFor(() -> chat.findViewById(R.id.svga_animation_view).getVisibility() == View.VISIBLE && queue.isPlayingGift() ? queue : null);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(queue.isPlayingGift());
    }

    @Test
    public void aGiftWaitingOnAPaymentLeftUnpaidIsNotSent() throws Exception {
        StartHost.signIn("13800000095");
        SecondDevice other = new SecondDevice("13800000096");
        String me = UserData.instance.uid;
        post("/admin/grant", "", "uid", me, "coins", 100);
        heartSelected(other);

        // the checkout pay page is left without paying: it reports the order failed
        Robolectric.buildActivity(PayWebViewActivity.class, new Intent().putExtra("from", "checkout")).setup().get().finish();
        StartHost.settle();
        assertEquals(100, post("/admin/grant", "", "uid", me).optInt("coins"));
        assertTrue(other.poll().isEmpty());
    }

    /** From the start: the chat with other, its gift panel opened and the Heart gift picked; the chat. */
    static Activity heartSelected(SecondDevice other) throws Exception {
        StartHost.boot();
        Router.Companion.getInstance().openChat(other.uid(), null, "user_page");
        Activity chat = Robolectric.buildActivity(ChatActivity.class, nextStarted()).setup().get();
        chat.findViewById(R.id.imgGift).performClick();
        View panel = waitFor(() -> giftPanel(chat));
        waitFor(() -> parentRow(find(panel, "Heart"))).performClick();
        return chat;
    }

    static View giftPanel(Activity chat) {
        return ((FragmentActivity) chat).getSupportFragmentManager().findFragmentByTag("ChatGiftWithBackpackDialog").getView();
    }
}
