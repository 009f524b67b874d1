package host;

import static host.ImChatTest.find;
import static host.ImChatTest.openChatFromList;
import static host.ImChatTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obvovik.amo.R;
import com.obvovik.app.feature.photo.PhotoActivity;
import com.obvovik.media.matisse.ui.MatisseActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import userdata.UserData;

/**
 * The photo job from the start: in a chat, the camera button's picker hands on a picture from the camera, which is
 * uploaded, shown in the user's row and reaches the other user as the message's URL, which the
 * server serves; a photo from the other user shows in its row and opens full screen.
 */
public class ImPhotoTest extends HostTest {
    @Test
    public void aPickedPhotoIsSentAndAReceivedOneOpensFullScreen() throws Exception {
        StartHost.signIn("13800000051");
        String me = UserData.instance.uid;
        SecondDevice other = new SecondDevice("13800000052");
        other.send(me, "{\"type\":1000,\"text\":\"show me the view\"}");
        Activity chat = openChatFromList("show me the view");
        RecyclerView list = chat.findViewById(R.id.message_recyclerview);

        chat.findViewById(R.id.camera).performClick();
        BufferedImage image = new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB);
        image.getGraphics().fillRect(100, 100, 200, 100);
        takePicture(image);
        waitFor(() -> row(list, 1003));
        JSONObject sent = waitFor(() -> other.poll().stream().filter(m -> m.optString("attach").contains("1001")).findFirst().orElse(null));
        String url = new JSONObject(sent.optString("attach")).optString("url");
        HttpURLConnection served = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, served.getResponseCode());
        assertTrue(served.getInputStream().readAllBytes().length > 0);

        other.send(me, "{\"type\":1001,\"url\":\"" + url + "\"}");
        waitFor(() -> row(list, 1004)).findViewById(R.id.chat_message_image).performClick();
        Intent viewer = nextStarted();
        assertEquals(PhotoActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(url, viewer.getStringExtra("key_photo_selected_image_url"));
    }

    /** The shown row of the list's view type, or null. */
    /**
     * The picker that the app has just started takes a picture with its camera: the camera app stands in, answering
     * the capture intent with image where it is told (the picker's cache/camera file), to the picker made anew.
     */
    static void takePicture(BufferedImage image) throws Exception {
        ActivityController<MatisseActivity> controller = Robolectric.buildActivity(MatisseActivity.class, nextStarted()).setup();
        Activity picker = controller.get();
        ComponentName cameraApp = new ComponentName("camera", "camera.Capture");
        shadowOf(picker.getPackageManager()).addActivityIfNotPresent(cameraApp);
        IntentFilter takesPictures = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        takesPictures.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(picker.getPackageManager()).addIntentFilterForActivity(cameraApp, takesPictures);
        find(picker.getWindow().getDecorView(), "Camera").performClick();
        Intent capture = nextStarted();
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        ImageIO.write(image, "jpg", new File(new File(picker.getCacheDir(), "camera"), output.getLastPathSegment()));
        picker = controller.recreate().get(); // the phone turns while the camera app is open
        shadowOf(picker).receiveResult(capture, Activity.RESULT_OK, null);
    }

    private static View row(RecyclerView list, int viewType) {
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (holder.getItemViewType() == viewType) {
                return holder.itemView;
            }
        }
        return null;
    }
}
