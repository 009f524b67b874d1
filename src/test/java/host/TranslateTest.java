package host;

import static host.ImChatTest.find;
import static host.ImChatTest.parentRow;
import static host.ImChatTest.waitFor;

import android.app.Activity;

import com.obvovik.amo.R;
import com.obvovik.app.feature.chat.activity.ChatActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import userdata.UserData;

/** A received text in the chat shows its translation, which the server makes (a stand-in marks the text). */
public class TranslateTest extends HostTest {
    @Test
    public void aReceivedTextShowsItsTranslation() throws Exception {
        StartHost.signIn("13800000051");
        SecondDevice other = new SecondDevice("13800000052");
        other.send(UserData.instance.uid, "{\"type\":1000,\"text\":\"hola, que tal\"}");
        List<Activity> screens = StartHost.boot();
        Activity main = screens.get(screens.size() - 1);
        main.findViewById(R.id.bottom_button_message).performClick();
        waitFor(() -> parentRow(find(main.getWindow().getDecorView(), "hola, que tal"))).performClick();
        Activity chat = Robolectric.buildActivity(ChatActivity.class, nextStarted()).setup().get();

        waitFor(() -> find(chat.findViewById(R.id.chat_message_text_translate), "[translated] hola, que tal"));
    }
}
