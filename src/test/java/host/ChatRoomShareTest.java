/*
 * Checks that a type 10128 message holding a room id shows as a card in the chat, and that tapping
 * the card starts the room screen for that id. The other device creates its room through the API
 * first, so the id placed in the message is one the server returned.
 */
package host;

import static host.ImChatTest.find;
import static host.ImChatTest.parentRow;
import static host.ImChatTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.obvovik.app.feature.chat.activity.ChatActivity;
import com.obvovik.app.feature.lantaren.activity.RoomActivity;
import com.obvovik.app.router.Router;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * A party room that the other user shared into the chat (IM type 10128) shows as a share card, and
 * a tap on the card opens that room.
 */
public class ChatRoomShareTest extends HostTest {
    @Test
    public void aSharedRoomShowsAsACardThatOpensTheRoom() throws Exception {
        StartHost.signIn("13800000081");
        SecondDevice other = new SecondDevice("13800000082");
        StartHost.boot();
        // The room id is read from the roomInfo object in the server's answer to the edit call.
        String roomId = other.api("/api/polaris/voice-room/edit-profile?name=Mine").optJson("roomInfo").optString("roomId");
        other.send(userdata.UserData.instance.uid,
                "{\"type\":10128,\"text\":\"Come to my party\",\"attrs\":{\"clickText\":\"Join\",\"roomId\":\"" + roomId + "\"}}");
        Router.Companion.getInstance().openChat(other.uid(), null, "user_page");
        Activity chat = Robolectric.buildActivity(ChatActivity.class, nextStarted()).setup().get();
        waitFor(() -> find(chat.getWindow().getDecorView(), "Come to my party"));

        // The card's button reads "Join >" for the clickText "Join", and the tap goes to its
        // enclosing row.
        parentRow(waitFor(() -> find(chat.getWindow().getDecorView(), "Join >"))).performClick();
        Intent room = nextStarted();
        assertEquals(RoomActivity.class.getName(), room.getComponent().getClassName());
        // The room is chosen through the key_room_id extra.
        assertEquals(roomId, room.getStringExtra("key_room_id"));
    }
}
