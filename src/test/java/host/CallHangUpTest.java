package host;

import static host.ImChatTest.find;
import static host.ImChatTest.waitFor;
import static host.VoiceCallTest.signal;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.obvovik.amo.R;
import com.obvovik.app.feature.chat.activity.ChatActivity;
import com.obvovik.app.feature.voicecall.activity.VoiceCallActivity;
import com.obvovik.app.router.Router;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import rtclogin.RtcLoginTasks;
import userdata.UserData;

/**
 * A connected voice call is hung up through the confirm dialog: the other user hears that this one
 * left the call's room, and the call's record shows in the chat. (A hang-up from the other side:
 * VoiceCallTest.)
 */
public class CallHangUpTest extends HostTest {
    @Test
    public void aConnectedCallIsHungUpAfterTheConfirmAndItsRecordShowsInTheChat() throws Exception {
        StartHost.signIn("13800000183");
        RtcLoginTasks.loginRunnable.run(); // the RTC login of the app's start, which ran before the sign-in
        SecondDevice other = new SecondDevice("13800000184");
        other.rtcLogin();
        StartHost.boot();
        Router.Companion.getInstance().openChat(other.uid(), null, "user_page");
        FragmentActivity chat = Robolectric.buildActivity(ChatActivity.class, nextStarted()).setup().get();

        chat.findViewById(R.id.ivVoice).performClick();
        StartHost.settle();
        ((DialogFragment) chat.getSupportFragmentManager().findFragmentByTag("Companion")).getDialog()
                .findViewById(R.id.voice_call).performClick();
        FragmentActivity call = Robolectric.buildActivity(VoiceCallActivity.class, nextStarted()).setup().get();
        JSONObject params = signal(other, "tryCall");
        String me = UserData.instance.uid;
        other.rtcSend(me, params, "responseTryCall");
        other.rtcSend(me, params, "acceptCall");
        signal(other, "responseAcceptCall");
        other.rtcRoom("join", params, false);
        waitFor(() -> call.findViewById(R.id.voice_time).getVisibility() == View.VISIBLE ? true : null);
        call.findViewById(R.id.voice_cancel).performClick();
        StartHost.settle();
        ((DialogFragment) call.getSupportFragmentManager().findFragmentByTag("HangUpConfirmDialog"))
                .getDialog().findViewById(R.id.btRight).performClick();
        waitFor(() -> other.rtcPoll().stream().anyMatch(e -> "left".equals(e.optString("kind"))) ? true : null);
        assertTrue(call.isFinishing());
        waitFor(() -> find(chat.getWindow().getDecorView(), "Voice call 00:"));

    }
}
