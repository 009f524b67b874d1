/*
 * Builds a passed private photo entirely from the partner's side, with an upload, a review post
 * and a send. It then checks from this user's open chat that a tap on the locked photo is refused
 * for lack of coins. After a coin grant, the same tap opens PhotoActivity on the uploaded url and
 * leaves the balance at zero.
 */
package host;

import static host.ImChatTest.parentRow;
import static host.ImChatTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.obvovik.amo.R;
import com.obvovik.app.feature.chat.activity.ChatActivity;
import com.obvovik.app.feature.photo.PhotoActivity;
import com.obvovik.app.router.Router;
import com.srain.cube.request.JsonData;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import userdata.UserData;

/** A private photo that the chat partner sends shows locked; a tap pays its coins and opens it, refused while the coins are short. */
public class PrivatePhotoSeeTest extends HostTest {
    @Test
    public void aLockedPhotoOpensOnceItsCoinsArePaid() throws Exception {
        StartHost.signIn("13800000244");
        String me = UserData.instance.uid;
        SecondDevice other = new SecondDevice("13800000245");
        // the partner's album: an uploaded photo that a reviewer passed, sent to this user once the chat is open
        JsonData upload = other.api("/api/polaris/upload/get-upload-info?category=privacy_media&mediaType=IMAGE&fileExtension=jpg");
        // The upload info gives a base and a path, and joining them with a slash makes the url.
        // The bytes are PUT to that url, and the album upload names it.
        String url = upload.optString("urlPre") + "/" + upload.optString("path");
        HttpURLConnection put = (HttpURLConnection) new URL(url).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        // Three bytes are enough for the PUT to answer 200; this test never reads them back.
        put.getOutputStream().write(new byte[] {1, 2, 3});
        assertEquals(200, put.getResponseCode());
        // The first entry of the upload answer's list holds the new media id, used for both the
        // review and the send.
        String id = other.api("/api/polaris/privacy-media/upload?type=picture&urls=" + url).optJson("list").toList().get(0).optString("id");
        post("/admin/privacy-media-review", "", "uid", other.uid(), "id", id, "pass", true);
        StartHost.boot();
        Router.Companion.getInstance().openChat(other.uid(), null, "user_page");
        Activity chat = Robolectric.buildActivity(ChatActivity.class, nextStarted()).setup().get();
        View list = chat.findViewById(R.id.message_recyclerview);
        // The send happens only after the chat screen is built and its message list is found.
        other.api("/api/polaris/privacy-media/send?toUid=" + me + "&ids=" + id);

        // Waits for the visible eye marker of a locked photo; the image in that marker's row is
        // the tap target.
        View eye = waitFor(() -> list.findViewById(R.id.tvEye) != null && list.findViewById(R.id.tvEye).getVisibility() == View.VISIBLE ? list.findViewById(R.id.tvEye) : null);
        View photo = parentRow(eye).findViewById(R.id.chat_message_image);
        photo.performClick();
        waitFor(() -> "not enough coins".equals(String.valueOf(ShadowToast.getTextOfLatestToast())) ? true : null);
        post("/admin/grant", "", "uid", me, "coins", 20); // private-media.tsv: 20 coins a picture
        photo.performClick();
        // After the grant, the second tap must start the viewer at once, with the uploaded url as
        // the selected image.
        Intent viewer = nextStarted();
        assertEquals(PhotoActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(url, viewer.getStringExtra("key_photo_selected_image_url"));
        // A grant post without coins reads the balance, and zero shows that the open took all the
        // coins granted.
        assertEquals(0, post("/admin/grant", "", "uid", me).optInt("coins"));
    }
}
