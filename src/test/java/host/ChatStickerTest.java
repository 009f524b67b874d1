package host;

import static host.ImChatTest.find;
import static host.ImChatTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.obvovik.amo.R;
import com.obvovik.app.feature.chat.activity.ChatActivity;
import com.obvovik.app.router.Router;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The chat's emoji and sticker jobs from the start: a GIF from the other user shows in the chat; an
 * emoji tapped in the emoji panel goes into the input and is sent; typing searches the server's
 * stickers, and a tapped one is sent as a GIF that reaches the other user.
 */
public class ChatStickerTest extends HostTest {
    @Test
    public void anEmojiAndASearchedStickerAreSentAndAReceivedGifShows() throws Exception {
        StartHost.signIn("13800000071");
        SecondDevice other = new SecondDevice("13800000072");
        StartHost.boot();
        other.send(userdata.UserData.instance.uid, "{\"type\":1007,\"url\":\"http://127.0.0.1/sticker/bye.gif\"}");
        Router.Companion.getInstance().openChat(other.uid(), null, "user_page");
        Activity chat = Robolectric.buildActivity(ChatActivity.class, nextStarted()).setup().get();
        assertNotNull(waitFor(() -> chat.findViewById(R.id.chat_message_image))); // the received GIF

        chat.findViewById(R.id.emoji).performClick();
        waitFor(() -> find(chat.findViewById(R.id.chat_media_emoji_layout), "\uD83D\uDE04")).performClick();
        EditText input = chat.findViewById(R.id.edit_text);
        assertEquals("\uD83D\uDE04", input.getText().toString());
        chat.findViewById(R.id.send_button).performClick();
        JSONObject emoji = waitFor(() -> other.poll().stream().findFirst().orElse(null));
        assertEquals("\uD83D\uDE04", new JSONObject(emoji.optString("attach")).optString("text"));

        input.setText("love");
        waitFor(() -> chat.<View>findViewById(R.id.chat_search_sticker)).performClick();
        JSONObject sticker = waitFor(() -> other.poll().stream().findFirst().orElse(null));
        JSONObject gif = new JSONObject(sticker.optString("attach"));
        assertEquals(1007, gif.optInt("type"));
        assertEquals(true, gif.optString("url").endsWith("/sticker/love.gif"));
        assertEquals(View.GONE, chat.findViewById(R.id.chat_search_sticker_recycler_view).getVisibility());
    }
}
