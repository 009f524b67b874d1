package host;

import static host.ImChatTest.find;
import static host.ImChatTest.waitFor;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

/** A chat that the server marks with flag 8 (the user has blocked the other) refuses a typed message with its tip. */
public class ImBlockedChatTest extends HostTest {
    @Test
    public void aBlockedChatRefusesATypedMessageWithItsTip() throws Exception {
        StartHost.signIn("13800000493");
        SecondDevice other = new SecondDevice("13800000494");
        Activity chat = ImChatRowsTest.typeInAMarkedChat(other, 8, "");
        waitFor(() -> find(chat.getWindow().getDecorView(), "Message not sent: you have blocked this user"));
        assertTrue(other.poll().isEmpty());
    }
}
