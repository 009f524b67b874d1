package host;

import static host.ImChatTest.find;
import static host.ImChatTest.waitFor;

import android.app.Activity;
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
 * Voice calls with another user (a second device, signalling as the app's RTC proxy does): the chat's
 * call menu invites them, they refuse, and the call screen shows it and closes; then they call, the
 * call screen opens for the incoming call, answering it connects the call, and it closes when they
 * hang up (leave the call's room).
 */
public class VoiceCallTest extends HostTest {
    @Test
    public void aCallFromTheChatIsRefusedAndACallFromTheOtherUserIsTakenTillTheyHangUp() throws Exception {
        StartHost.signIn("13800000181");
        String me = UserData.instance.uid;
        RtcLoginTasks.loginRunnable.run(); // the RTC login of the app's start, which ran before the sign-in
        SecondDevice other = new SecondDevice("13800000182");
        other.rtcLogin();
        StartHost.boot();
        Router.Companion.getInstance().openChat(other.uid(), null, "user_page");
        FragmentActivity chat = Robolectric.buildActivity(ChatActivity.class, nextStarted()).setup().get();
        chat.findViewById(R.id.ivVoice).performClick();
        StartHost.settle();
        DialogFragment menu = (DialogFragment) chat.getSupportFragmentManager().findFragmentByTag("Companion");
        menu.getDialog().findViewById(R.id.voice_call).performClick();
        Activity call = Robolectric.buildActivity(VoiceCallActivity.class, nextStarted()).setup().get();
        JSONObject invite = signal(other, "tryCall");
        other.rtcSend(me, invite, "responseTryCall");
        waitFor(() -> find(call.getWindow().getDecorView(), "Ringing"));
        other.rtcSend(me, invite, "refuseCall");
        waitFor(() -> call.isFinishing() ? find(call.getWindow().getDecorView(), "Declined") : null);

        JSONObject params = (JSONObject) other.api("/api/polaris/call/get-call-params?type=voiceCall&from=chat&toUid=" + me).getRawData();
        other.rtcRoom("join", params, true);
        other.rtcSend(me, params, "tryCall");
        Activity incoming = Robolectric.buildActivity(VoiceCallActivity.class, nextStarted()).setup().get();
        incoming.findViewById(R.id.voice_answer).performClick();
        signal(other, "acceptCall");
        other.rtcSend(me, params, "responseAcceptCall");
        waitFor(() -> incoming.findViewById(R.id.voice_time).getVisibility() == View.VISIBLE ? true : null);
        other.rtcRoom("leave", params, true); // the other user hangs up
        waitFor(() -> incoming.isFinishing() ? true : null);
    }

    /** The call params of the next signal of that type that reaches the device. */
    static JSONObject signal(SecondDevice device, String msgType) throws Exception {
        return waitFor(() -> {
            for (JSONObject e : device.rtcPoll()) {
                JSONObject s = e.optJSONObject("signal");
                if (s != null && msgType.equals(s.optString("msgType"))) {
                    return new JSONObject(s.optString("content"));
                }
            }
            return null;
        });
    }
}
