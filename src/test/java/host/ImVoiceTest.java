package host;

import static host.ImChatTest.find;
import static host.ImChatTest.openChatFromList;
import static host.ImChatTest.waitFor;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.chat.audio.VoicePlayer;
import app.chat.message2.MediaItem;
import app.utils.AudioPlayer;
import com.obvovik.amo.R;
import com.obvovik.app.view.text.ChatVoicePlayView;

import java.io.InputStream;
import java.net.URL;

import message.MediaMessage;
import org.json.JSONObject;
import org.junit.Test;

import userdata.UserData;

/**
 * The voice job from the start: in a chat opened from the message tab, holding the record panel
 * records a voice that, on release, shows as a sent row and reaches the other user as a message
 * whose URL the server serves; a voice that the other user sends plays when its row is tapped.
 */
public class ImVoiceTest extends HostTest {
    @Test
    public void aRecordedVoiceReachesTheOtherUserAndAReceivedOnePlaysOnTap() throws Exception {
        StartHost.signIn("13800000051");
        String me = UserData.instance.uid;
        SecondDevice other = new SecondDevice("13800000052");
        other.send(me, "{\"type\":1000,\"text\":\"send me a voice\"}");
        Activity chat = openChatFromList("send me a voice");
        View root = chat.getWindow().getDecorView();
        waitFor(() -> find(root, "send me a voice"));

        chat.findViewById(R.id.imgRecordVoice).performLongClick();
        View record = chat.findViewById(R.id.recordView);
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        Thread.sleep(1500);
        record.dispatchTouchEvent(MotionEvent.obtain(0, 1500, MotionEvent.ACTION_UP, 0, 0, 0));
        waitFor(() -> voiceRow(root, MediaMessage.class));
        JSONObject sent = waitFor(() -> other.poll().stream().filter(m -> m.optString("attach").contains("1002")).findFirst().orElse(null));
        String url = new JSONObject(sent.optString("attach")).optString("url");
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(in.readAllBytes().length > 44100); // more than half a second of samples
        }

        other.send(me, new JSONObject().put("type", 1002).put("url", url).put("duration", 1).toString());
        ChatVoicePlayView received = waitFor(() -> voiceRow(root, MediaItem.class));
        received.performClick();
        StartHost.settle();
        assertSame(received, VoicePlayer.INSTANCE.view);
        assertTrue(AudioPlayer.SingletonHolder.instance.mediaPlayer.isPlaying());
    }

    /** The shown voice view under root whose row holds an item of the type, or null. */
    static ChatVoicePlayView voiceRow(View root, Class<?> item) {
        if (root instanceof ChatVoicePlayView && item.isInstance(root.getTag())) {
            return (ChatVoicePlayView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            ChatVoicePlayView found = voiceRow(((ViewGroup) root).getChildAt(i), item);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
