package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.obvovik.amo.R;
import com.obvovik.app.feature.chat.activity.ChatActivity;

import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import userdata.UserData;

/**
 * The IM jobs from the start: a message that another user sent while this one was away arrives at
 * the start, is listed on the message tab with its unread count, opens in the chat from its row,
 * and the reply typed there reaches the other user through the server.
 */
public class ImChatTest extends HostTest {
    @Test
    public void aMessageFromAnotherUserIsListedOpensInItsChatAndTheReplyReachesThem() throws Exception {
        StartHost.signIn("13800000031");
        String me = UserData.instance.uid;
        SecondDevice other = new SecondDevice("13800000032");
        other.send(me, "{\"type\":1000,\"text\":\"hello from the other phone\"}");

        List<Activity> screens = StartHost.boot();
        Activity main = screens.get(screens.size() - 1);
        main.findViewById(R.id.bottom_button_message).performClick();
        View row = waitFor(() -> parentRow(find(main.getWindow().getDecorView(), "hello from the other phone")));
        assertTrue(find(row, "1") != null); // one unread message

        row.performClick();
        Intent next = nextStarted();
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        Activity chat = Robolectric.buildActivity(ChatActivity.class, next).setup().get();
        waitFor(() -> find(chat.getWindow().getDecorView(), "hello from the other phone"));

        ((EditText) chat.findViewById(R.id.edit_text)).setText("hi, back to you");
        chat.findViewById(R.id.send_button).performClick();
        waitFor(() -> find(chat.getWindow().getDecorView(), "hi, back to you"));
        JSONObject reply = waitFor(() -> other.poll().stream().filter(m -> m.optString("attach").contains("hi, back to you")).findFirst().orElse(null));
        assertEquals(me, reply.optString("from"));
    }

    /** Boots, and from the message tab opens the chat whose row shows text. */
    static Activity openChatFromList(String text) throws Exception {
        List<Activity> screens = StartHost.boot();
        Activity main = screens.get(screens.size() - 1);
        main.findViewById(R.id.bottom_button_message).performClick();
        waitFor(() -> parentRow(find(main.getWindow().getDecorView(), text))).performClick();
        return Robolectric.buildActivity(ChatActivity.class, nextStarted()).setup().get();
    }

    /** Waits (up to 15 s, running the main looper) for a non-null value. */
    static <T> T waitFor(Callable<T> value) throws Exception {
        for (int i = 0; i < 300; i++) {
            StartHost.settle();
            T found = value.call();
            if (found != null) {
                return found;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("not shown in time");
    }

    /** The first shown text view under root whose text holds text, or null. */
    static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row (a RecyclerView's child) that holds view, or null. */
    static View parentRow(View view) {
        while (view != null && !(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return view;
    }
}
