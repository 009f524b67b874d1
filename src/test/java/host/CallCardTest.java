package host;

import static host.ImChatTest.find;
import static host.ImChatTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.obvovik.amo.R;
import com.obvovik.app.feature.chat.activity.ChatActivity;
import com.obvovik.app.feature.videocall.dialog.RallaTroBottomSheetDialog;
import com.obvovik.app.router.Router;

import org.junit.Test;
import org.robolectric.Robolectric;

import userdata.UserData;

/**
 * With the account's free voice call time used up (at the server), a voice call from the chat offers the call-card
 * sheet instead; buying a card goes to Google Play, which sells nothing here, so no call time is granted.
 */
public class CallCardTest extends HostTest {
    @Test
    public void aVoiceCallWithoutFreeTimeLeftShowsTheCallCardSheet() throws Exception {
        StartHost.signIn("13800000189");
        SecondDevice other = new SecondDevice("13800000190");
        post("/admin/grant", "", "uid", UserData.instance.uid, "freeCallSeconds", -600);
        StartHost.boot();
        Router.Companion.getInstance().openChat(other.uid(), null, "user_page");
        FragmentActivity chat = Robolectric.buildActivity(ChatActivity.class, nextStarted()).setup().get();
        chat.findViewById(R.id.ivVoice).performClick();
        StartHost.settle();
        ((DialogFragment) chat.getSupportFragmentManager().findFragmentByTag("Companion")).getDialog()
                .findViewById(R.id.voice_call).performClick();
        RallaTroBottomSheetDialog card = waitFor(() -> (RallaTroBottomSheetDialog) chat.getSupportFragmentManager().findFragmentByTag("RallaTroBottomSheetDialog"));
        View sheet = card.requireView();
        waitFor(() -> card.getProductAdapter() != null && card.getProductAdapter().getItemCount() == 2 ? true : null); // the call cards of products.tsv
        find(sheet, "Buy").performClick();
        waitFor(() -> PlayStore.queries >= 1 ? true : null); // the store is asked for the cards; it sells nothing
        StartHost.settle();
        assertEquals(0, post("/admin/grant", "", "uid", UserData.instance.uid).optInt("freeCallSeconds"));
    }
}
