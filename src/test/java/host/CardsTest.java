package host;

import static host.ImChatTest.find;
import static host.ImChatTest.waitFor;
import static host.VipPayTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.obvovik.amo.R;
import com.obvovik.app.feature.chat.activity.ChatActivity;

import java.util.List;

import org.junit.Test;

import userdata.UserData;

/**
 * The main screen's fifth tab: the server's recommended users one card at a time (never the user
 * itself), Pass shows the next, Like is kept at the server; a like of someone who liked the user back
 * is a match for both, whose dialog's Chat now opens their chat.
 */
public class CardsTest extends HostTest {
    @Test
    public void theTabShowsOthersCardsPassSkipsAndLikeIsKept() throws Exception {
        FragmentActivity main = fifthTab("13800000411", "Ann Self");
        SecondDevice bob = registered("13800000412", "Bob Card", "&chooseLabelIds=11");
        registered("13800000413", "Cid Card", "");
        main.findViewById(R.id.bottom_button_temp).performClick();
        View root = main.getWindow().getDecorView();
        waitFor(() -> find(root, "Cid Card"));
        main.findViewById(R.id.tvPass).performClick();
        waitFor(() -> find(root, "Bob Card"));
        waitFor(() -> find(root, "Student")); // the card's label
        main.findViewById(R.id.tvLike).performClick();
        waitFor(() -> bob.api("/api/polaris/like/list").optInt("totalNum") == 1 ? true : null);
        while (find(root, "No more cards") == null) { // the other cards, then none
            assertNull(find(root, "Ann Self"));
            main.findViewById(R.id.tvPass).performClick();
        }
    }

    @Test
    public void aLikeBackIsAMatchForBothAndChatNowOpensTheirChat() throws Exception {
        FragmentActivity main = fifthTab("13800000414", "Dee Self");
        SecondDevice eve = registered("13800000415", "Eve Card", "");
        eve.api("/api/polaris/card/like?toUid=" + UserData.instance.uid);
        main.findViewById(R.id.bottom_button_temp).performClick();
        waitFor(() -> find(main.getWindow().getDecorView(), "Eve Card"));
        main.findViewById(R.id.tvLike).performClick();
        View dialog = waitFor(() -> shown(main, "MatchYouDialog"));
        waitFor(() -> eve.poll().stream().filter(m -> m.optString("content").contains("cardMatchSuccess")).findFirst().orElse(null));
        dialog.findViewById(R.id.tvChatNow).performClick();
        Intent chat = nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(eve.uid(), chat.getStringExtra("uid"));
    }

    /** Signs phone in with a profile named name and boots to the main screen. */
    private static FragmentActivity fifthTab(String phone, String name) throws Exception {
        StartHost.signIn(phone);
        post("/api/polaris/user/set-profile", "", "name", name, "sex", "MAN", "birthday", "1990-01-01");
        List<android.app.Activity> screens = StartHost.boot();
        return (FragmentActivity) screens.get(screens.size() - 1);
    }

    /** Another account with a profile (name, more query: e.g. its labels), as its registration sets it. */
    private static SecondDevice registered(String phone, String name, String more) throws Exception {
        SecondDevice other = new SecondDevice(phone);
        other.api("/api/polaris/user/set-profile?sex=MAN&birthday=1990-01-01&name=" + name.replace(" ", "%20") + more);
        return other;
    }
}
