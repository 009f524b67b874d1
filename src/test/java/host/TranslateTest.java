package host;

import static host.ImChatTest.find;
import static host.ImChatTest.openChatFromList;
import static host.ImChatTest.waitFor;

import android.app.Activity;

import com.obvovik.amo.R;


import org.junit.Test;

import userdata.UserData;

/** A received text in the chat shows its translation, which the server makes (a stand-in marks the text). */
public class TranslateTest extends HostTest {
    @Test
    public void aReceivedTextShowsItsTranslation() throws Exception {
        StartHost.signIn("13800000051");
        SecondDevice other = new SecondDevice("13800000052");
        other.send(UserData.instance.uid, "{\"type\":1000,\"text\":\"hola, que tal\"}");
        Activity chat = openChatFromList("hola, que tal");

        waitFor(() -> find(chat.findViewById(R.id.chat_message_text_translate), "[translated] hola, que tal"));
    }
}
