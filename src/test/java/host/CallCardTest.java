package host;

import static host.ImChatTest.waitFor;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.obvovik.amo.R;
import com.obvovik.app.feature.chat.activity.ChatActivity;
import com.obvovik.app.router.Router;

import org.junit.Test;
import org.robolectric.Robolectric;

import userdata.UserData;

/** With the account's free voice call time used up (at the server), a voice call from the chat offers the call-card sheet instead. */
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
        waitFor(() -> chat.getSupportFragmentManager().findFragmentByTag("RallaTroBottomSheetDialog"));
    }
}
