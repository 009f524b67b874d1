package host;

import static host.ImChatTest.find;
import static host.ImChatTest.waitFor;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;

/** A chat that the server marks with flag 16 and a running mute refuses a typed message, its tip showing the time left. */
public class ImMutedChatTest extends HostTest {
    @Test
    public void aMutedChatRefusesATypedMessageWithTheTimeLeft() throws Exception {
        StartHost.signIn("13800000495");
        Activity chat = ImChatRowsTest.typeInAMarkedChat(new SecondDevice("13800000496"), 16, "600");
        TextView tip = (TextView) waitFor(() -> find(chat.getWindow().getDecorView(), "You have been muted"));
        assertTrue(tip.getText().toString(), tip.getText().toString().matches(".*again in 00:(09:\\d\\d|10:00)"));
    }
}
