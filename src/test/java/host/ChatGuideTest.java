package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvovik.amo.R;
import com.obvovik.app.constants.chat.onboarding.OnboardingPhase;
import com.obvovik.app.feature.chat.activity.ChatActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import app.onboarding.OnboardingManager;
import userdata.UserData;

/**
 * The chat guide of a new user: a woman who has just registered is guided in the chat with the first one
 * who writes to her, step by step as the server keeps it (an old user's answer is step 0, which the chat leaves alone).
 */
public class ChatGuideTest extends HostTest {
    @Test
    public void aNewWomanIsGuidedInHerFirstChatAndEachStepDoneMovesTheGuideOn() throws Exception {
        StartHost.signIn("13800000061");
        // what the registration pages send at the end (RegisterTest)
        post("/api/polaris/user/set-profile", "", "name", "Ann", "sex", "WOMAN", "birthday", "1998-05-17");
        SecondDevice him = new SecondDevice("13800000062");
        Activity chat = openChatFrom(him, 6); // the guide's quick replies come from round 6 on (onIntimacyInfo)

        Dialog guide = waitFor(null);
        assertEquals(OnboardingPhase.CHAT_FIRST_REPLY, OnboardingManager.Companion.getPhase());
        card(guide).performClick(); // she has done the step: the app reports it, the server moves her guide on
        Dialog list = waitFor(guide); // the next step opens the quick replies under its guide
        int step = 2;
        for (int i = 0; i < 100 && step == 2; i++) {
            Thread.sleep(50);
            step = post("/api/polaris/new-girl-guide/cur-step", "").optInt("curStep");
        }
        assertEquals(OnboardingPhase.CHAT_QUICK_REPLY_LIST.value, step);
        TextView reply = (TextView) ((RecyclerView) chat.findViewById(R.id.recyclerView)).getChildAt(0);
        String text = reply.getText().toString();
        assertTrue(text.length() > 0);
        reply.performClick(); // a tapped quick reply is sent
        assertTrue(him.poll().toString().contains(text));
        card(list).performClick();
        for (int i = 0; i < 100 && step == 3; i++) {
            Thread.sleep(50);
            step = post("/api/polaris/new-girl-guide/cur-step", "").optInt("curStep");
        }
        assertEquals(OnboardingPhase.CHAT_CHECK_ROUNDS.value, step);
    }

    /** The guide dialog shown after the one given, letting the chat's delayed steps run. */
    private static Dialog waitFor(Dialog after) throws Exception {
        return ImChatTest.waitFor(() -> {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Dialog d = ShadowDialog.getLatestDialog();
            return d != after && card(d) != null ? d : null;
        });
    }

    /** Another user writes to the signed-in one (rounds texts), who opens the chat from the message tab. */
    private static Activity openChatFrom(SecondDevice him, int rounds) throws Exception {
        for (int i = 0; i < rounds; i++) {
            him.send(UserData.instance.uid, "{\"type\":1000,\"text\":\"hello there\"}");
        }
        List<Activity> screens = StartHost.boot();
        Activity main = screens.get(screens.size() - 1);
        main.findViewById(R.id.bottom_button_message).performClick();
        ImChatTest.parentRow(ImChatTest.waitFor(() -> ImChatTest.find(main.getWindow().getDecorView(), "hello there"))).performClick();
        Activity chat = Robolectric.buildActivity(ChatActivity.class, nextStarted()).setup().get();
        ImChatTest.waitFor(() -> ImChatTest.find(chat.getWindow().getDecorView(), "hello there"));
        return chat;
    }

    /** The guide's card in the dialog, or null. */
    private static View card(Dialog dialog) {
        View content = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.iv_content);
        return content == null ? null : (View) content.getParent();
    }
}
