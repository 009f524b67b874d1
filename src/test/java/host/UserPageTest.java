/*
 * The partner's account sets its display name at the server and sends a text, which gives the chat
 * list an entry to open. Tapping the chat's user-info header starts the user page. The test builds
 * that page from the started intent and waits until it shows the name the server returns.
 */
package host;

import static host.ImChatTest.find;
import static host.ImChatTest.openChatFromList;
import static host.ImChatTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.obvovik.amo.R;
import com.obvovik.app.feature.user.AmoUserActivity;


import org.junit.Test;
import org.robolectric.Robolectric;

import userdata.UserData;

/** Another user's page, opened from the chat's title: the user's name as the server has it. */
public class UserPageTest extends HostTest {
    @Test
    public void theChatTitleOpensThePartnersPage() throws Exception {
        StartHost.signIn("13800000263");
        SecondDevice other = new SecondDevice("13800000264");
        // The space is percent-encoded because the name travels in the query string.
        other.api("/api/polaris/user/set-profile?name=Vera%20Page");
        other.send(UserData.instance.uid, "{\"type\":1000,\"text\":\"look at my page\"}");
        Activity chat = openChatFromList("look at my page");
        // Waiting for the message to render makes sure the chat has loaded before its header is
        // tapped.
        waitFor(() -> find(chat.getWindow().getDecorView(), "look at my page"));

        chat.findViewById(R.id.clUserInfo).performClick();
        Intent next = nextStarted();
        assertEquals(AmoUserActivity.class.getName(), next.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(AmoUserActivity.class, next).setup().get();
        waitFor(() -> find(page.getWindow().getDecorView(), "Vera Page"));
    }
}
