package host;

import static host.ImChatTest.find;
import static host.ImChatTest.parentRow;
import static host.ImChatTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.obvovik.amo.R;
import com.obvovik.app.feature.chat.activity.AddSentenceActivity;
import com.obvovik.app.feature.chat.activity.ChatActivity;
import com.tencent.mmkv.MMKV;

import constant.ChatConstants;

import java.time.Duration;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSystemClock;

import userdata.UserData;

/**
 * Quick statements in a chat: the server's suggestion shows above the input and a tap fills the input;
 * as a receptionist (set by staff at the server, pushed as the account's config) the quick reply panel lists the statements, "add a sentence" submits one of the
 * user's own, which shows on that page and, after a refresh, in the panel, where a tap sends it.
 */
public class QuickStatementsTest extends HostTest {
    @Test
    public void theSuggestionFillsTheInputAndAnOwnSentenceIsAddedAndSent() throws Exception {
        StartHost.signIn("13800000041");
        SecondDevice other = new SecondDevice("13800000042");
        other.send(UserData.instance.uid, "{\"type\":1000,\"text\":\"hello, any news?\"}");
        post("/admin/account", "", "uid", UserData.instance.uid, "quickReply", true); // staff make the account a receptionist
        List<Activity> screens = StartHost.boot();
        waitFor(() -> MMKV.defaultMMKV().getBoolean(ChatConstants.Receptionist.KEY_ENABLED, false) ? true : null);
        Activity main = screens.get(screens.size() - 1);
        main.findViewById(R.id.bottom_button_message).performClick();
        waitFor(() -> parentRow(find(main.getWindow().getDecorView(), "hello, any news?"))).performClick();
        Activity chat = Robolectric.buildActivity(ChatActivity.class, nextStarted()).setup().get();

        waitFor(() -> parentRow(find(chat.findViewById(R.id.rvQuickStatements), "Hi, nice to meet you!"))).performClick();
        assertEquals("Hi, nice to meet you!", ((EditText) chat.findViewById(R.id.edit_text)).getText().toString());

        chat.findViewById(R.id.imgRefreshQuickStatements).performClick();
        waitFor(() -> find(chat.findViewById(R.id.tvQuickReply), "Quick Reply")).performClick();
        chat.findViewById(R.id.topAddSentence).performClick();
        Intent add = nextStarted();
        assertEquals(AddSentenceActivity.class.getName(), add.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(AddSentenceActivity.class, add).setup().get();
        ((EditText) page.findViewById(R.id.etSentence)).setText("Coffee this weekend?");
        page.findViewById(R.id.tvSubmit).performClick();
        waitFor(() -> find(page.findViewById(R.id.rvSentence), "Coffee this weekend?"));

        ShadowSystemClock.advanceBy(Duration.ofSeconds(2)); // past the refresh button's double-tap guard
        chat.findViewById(R.id.imgRefreshQuickStatements).performClick();
        waitFor(() -> parentRow(find(chat.findViewById(R.id.quickStatement), "Coffee this weekend?"))).performClick();
        JSONObject sent = waitFor(() -> other.poll().stream().filter(m -> m.optString("attach").contains("Coffee this weekend?")).findFirst().orElse(null));
        assertEquals(UserData.instance.uid, sent.optString("from"));
    }
}
