/*
 * Checks the chat's paging. The other account sends 25 messages before boot, and the chat is
 * opened from its message-tab row, found by the newest text, "message 24". The list first holds
 * one page. Calling the swipe layout's refresh listener must then load the older messages and end
 * the refreshing state.
 */
package host;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvovik.amo.R;
import com.obvovik.app.feature.chat.activity.ChatActivity;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import userdata.UserData;

/** The chat shows its newest page of messages; pulling the list down loads the older ones. */
public class ImHistoryTest extends HostTest {
    @Test
    public void pullingDownLoadsTheOlderPage() throws Exception {
        StartHost.signIn("13800000051");
        SecondDevice other = new SecondDevice("13800000052");
        // 25 messages split into a page of 20 and an older page of 5, as the counts below show.
        for (int i = 0; i < 25; i++) {
            other.send(UserData.instance.uid, "{\"type\":1000,\"text\":\"message " + i + "\"}");
        }
        List<Activity> screens = StartHost.boot();
        Activity main = screens.get(screens.size() - 1);
        main.findViewById(R.id.bottom_button_message).performClick();
        ImChatTest.parentRow(ImChatTest.waitFor(() -> ImChatTest.find(main.getWindow().getDecorView(), "message 24"))).performClick();
        Activity chat = Robolectric.buildActivity(ChatActivity.class, nextStarted()).setup().get();
        RecyclerView list = chat.findViewById(R.id.message_recyclerview);
        ImChatTest.waitFor(() -> list.getAdapter().getItemCount() == 21 ? true : null); // 20 messages under a time row

        SwipeRefreshLayout swipe = chat.findViewById(R.id.swipe_refresh_layout);
        // The refresh listener is read from SwipeRefreshLayout's private mListener field and
        // called directly, which runs the callback that a pull gesture would run.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // 27 is the earlier 21 items plus the 5 older messages and their own time row.
        ImChatTest.waitFor(() -> list.getAdapter().getItemCount() == 27 ? true : null); // and 5 under the older page's
        // The load must also reset the refresh state, or the spinner would stay on.
        assertEquals(false, swipe.isRefreshing());
    }
}
