package host;

import static host.ImChatTest.find;
import static host.ImChatTest.waitFor;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.obvovik.amo.R;

import org.junit.Test;

/**
 * A connected voice call is hung up through the confirm dialog: the other user hears that this one
 * left the call's room, and the call's record shows in the chat. (A hang-up from the other side:
 * VoiceCallTest.)
 */
public class CallHangUpTest extends HostTest {
    @Test
    public void aConnectedCallIsHungUpAfterTheConfirmAndItsRecordShowsInTheChat() throws Exception {
        FragmentActivity call = CallMuteTest.connectedCall("13800000183", "13800000184").get();
        SecondDevice other = CallMuteTest.partner;
        FragmentActivity chat = CallMuteTest.chat;
        call.findViewById(R.id.voice_cancel).performClick();
        StartHost.settle();
        ((DialogFragment) call.getSupportFragmentManager().findFragmentByTag("HangUpConfirmDialog"))
                .getDialog().findViewById(R.id.btRight).performClick();
        waitFor(() -> other.rtcPoll().stream().anyMatch(e -> "left".equals(e.optString("kind"))) ? true : null);
        assertTrue(call.isFinishing());
        waitFor(() -> find(chat.getWindow().getDecorView(), "Voice call 00:"));

    }
}
