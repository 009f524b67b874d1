/*
 * connectedCall sets up a connected voice call that other tests reuse. It signs in, logs RTC in,
 * and creates a partner device that also logs in. It then starts the call from the chat's voice
 * menu and has the partner answer and join the call's room. It leaves the partner and the chat in
 * static fields for callers to read after it returns. The test here mutes the call, waits for the
 * partner's RTC events to show audioMuted from this user, and then checks that the hands-free
 * button is checked.
 */
package host;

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
import com.srain.cube.views.CheckImageButton;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import rtclogin.RtcLoginTasks;
import userdata.UserData;

/** In a connected voice call, mute stops the audio, which the other user's engine hears; hands-free takes the speaker. */
public class CallMuteTest extends HostTest {
    @Test
    public void muteIsHeardByTheOtherUserAndHandsFreeTakesTheSpeaker() throws Exception {
        FragmentActivity call = connectedCall("13800000185", "13800000186").get();
        SecondDevice other = partner;
        String me = UserData.instance.uid;
        call.findViewById(R.id.voice_mute).performClick();
        // Only an audioMuted event whose from is this user's uid counts, so the partner's own
        // events are not mistaken for it.
        waitFor(() -> other.rtcPoll().stream().anyMatch(e -> "audioMuted".equals(e.optString("kind")) && me.equals(e.optString("from"))) ? true : null);
        assertTrue(((CheckImageButton) call.findViewById(R.id.voice_mute)).isChecked());
        call.findViewById(R.id.voice_hands_free).performClick();
        StartHost.settle();
        assertTrue(((CheckImageButton) call.findViewById(R.id.voice_hands_free)).isChecked());
    }

    /**
     * Each connectedCall overwrites these, so a caller reads them right after its own call, as
     * CallHangUpTest does.
     */
    static SecondDevice partner;
    static FragmentActivity chat;

    /**
     * Signs in, calls the other account (partner) from the chat's call menu (chat); the other one answers and
     * joins the call's room.
     */
    static ActivityController<VoiceCallActivity> connectedCall(String phone, String otherPhone) throws Exception {
        StartHost.signIn(phone);
        RtcLoginTasks.loginRunnable.run(); // the RTC login of the app's start, which ran before the sign-in
        SecondDevice other = partner = new SecondDevice(otherPhone);
        // The partner logs into RTC before the call, so it can receive the caller's signalling.
        other.rtcLogin();
        StartHost.boot();
        Router.Companion.getInstance().openChat(other.uid(), null, "user_page");
        chat = Robolectric.buildActivity(ChatActivity.class, nextStarted()).setup().get();
        chat.findViewById(R.id.ivVoice).performClick();
        // Settling lets the voice menu dialog, tagged "Companion", be added before it is looked
        // up.
        StartHost.settle();
        ((DialogFragment) chat.getSupportFragmentManager().findFragmentByTag("Companion")).getDialog()
                .findViewById(R.id.voice_call).performClick();
        // The controller itself is returned so that callers can drive the call page's lifecycle,
        // such as pause, stop and restart.
        ActivityController<VoiceCallActivity> controller = Robolectric.buildActivity(VoiceCallActivity.class, nextStarted()).setup();
        VoiceCallActivity call = controller.get();
        // The params from the partner's received tryCall are reused in every reply that follows.
        JSONObject params = signal(other, "tryCall");
        String me = UserData.instance.uid;
        other.rtcSend(me, params, "responseTryCall");
        other.rtcSend(me, params, "acceptCall");
        // The partner replies with responseTryCall and then acceptCall, waits for the caller's
        // responseAcceptCall, and only then joins the room.
        signal(other, "responseAcceptCall");
        other.rtcRoom("join", params, false);
        // The call counts as connected once the timer view turns visible.
        waitFor(() -> call.findViewById(R.id.voice_time).getVisibility() == View.VISIBLE ? true : null);
        return controller;
    }
}
