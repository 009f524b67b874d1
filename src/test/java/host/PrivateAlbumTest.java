/*
 * Drives the private album through two accounts: the signed-in user, and a SecondDevice partner
 * whose inbox is polled for what arrives. Each stage opens a fresh album screen through openAlbum
 * and reads the photos page through item: the first opening uploads a camera picture, the second
 * sends it after an admin post passes it, and the third deletes it. The chat screen stays open the
 * whole time, and its album button is tapped again for each opening.
 */
package host;

import static host.ImChatTest.find;
import static host.ImChatTest.parentRow;
import static host.ImChatTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.obvovik.amo.R;
import com.obvovik.app.event.selrovia.SelroViaAlbumDetailItem;
import com.obvovik.app.feature.chat.activity.ChatActivity;
import com.obvovik.app.feature.selrovia.activity.SelroViaActivity;
import com.obvovik.app.feature.selrovia.fragment.SelroViaFragment;
import com.obvovik.app.router.Router;

import java.awt.image.BufferedImage;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import userdata.UserData;

/**
 * The private album from a chat's album button: a photo from the picker's camera is uploaded and waits for review; once
 * a reviewer passes it, it is picked and sent to the chat partner, who gets it locked (no url); then it is picked and deleted.
 */
public class PrivateAlbumTest extends HostTest {
    @Test
    public void aPhotoIsUploadedReviewedSentAndDeleted() throws Exception {
        StartHost.signIn("13800000242");
        // The uid is read after signIn, so it is the signed-in account's, and it later names the
        // photo's owner in the review post.
        String me = UserData.instance.uid;
        SecondDevice other = new SecondDevice("13800000243");
        StartHost.boot();
        Application app = ApplicationProvider.getApplicationContext();
        // Camera and media-read permissions are granted before any screen opens, since the album's
        // add row leads to the picker's camera.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        Router.Companion.getInstance().openChat(other.uid(), null, "user_page");
        // openChat starts ChatActivity; nextStarted hands back that intent so Robolectric can
        // build and run the chat screen.
        Activity chat = Robolectric.buildActivity(ChatActivity.class, nextStarted()).setup().get();

        SelroViaActivity album = openAlbum(chat);
        parentRow(waitFor(() -> find(album.getPages().get(0).getView(), "Add private photos"))).performClick();
        ImPhotoTest.takePicture(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB));
        SelroViaAlbumDetailItem item = waitFor(() -> item(album));
        // Right after the upload, before any review, the new item must still be pending.
        assertTrue(item.isPending());

        post("/admin/privacy-media-review", "", "uid", me, "id", item.getId(), "pass", true);
        // The first album is finished and a fresh one is opened; the wait below repeats until the
        // fresh page's item exists and is no longer pending.
        album.finish();
        SelroViaActivity again = openAlbum(chat);
        waitFor(() -> item(again) != null && !item(again).isPending() ? true : null);
        // Edit mode makes rows selectable; the row labelled Not sent is picked, and tv_send sends
        // it.
        again.findViewById(R.id.tvEdit).performClick();
        parentRow(waitFor(() -> find(again.getPages().get(0).getView(), "Not sent"))).performClick();
        again.findViewById(R.id.tv_send).performClick();
        // The partner's inbox is polled until a message whose attach text contains 12001 arrives.
        JSONObject sent = waitFor(() -> other.poll().stream().filter(m -> m.optString("attach").contains("12001")).findFirst().orElse(null));
        assertEquals("", new JSONObject(sent.optString("attach")).optString("url")); // locked
        waitFor(() -> again.isFinishing() ? true : null); // after the answer to the send

        // The third opening must show the item labelled Sent. It is selected in edit mode and
        // deleted, and the wait ends once item returns null.
        SelroViaActivity last = openAlbum(chat);
        waitFor(() -> find(last.getPages().get(0).getView(), "Sent"));
        last.findViewById(R.id.tvEdit).performClick();
        parentRow(waitFor(() -> find(last.getPages().get(0).getView(), "Sent"))).performClick();
        last.findViewById(R.id.tvDelete).performClick();
        waitFor(() -> item(last) == null ? true : null);
    }

    private SelroViaActivity openAlbum(Activity chat) throws Exception {
        // Waits until the album button is visible, lets one second of main-looper time pass, taps
        // the button and builds the activity it started.
        waitFor(() -> chat.findViewById(R.id.ib_privacy_media_entry).getVisibility() == View.VISIBLE ? true : null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the button takes one tap in 500 ms
        chat.findViewById(R.id.ib_privacy_media_entry).performClick();
        return Robolectric.buildActivity(SelroViaActivity.class, nextStarted()).setup().get();
    }

    /** The photos page's first album item, or null. */
    private static SelroViaAlbumDetailItem item(SelroViaActivity album) {
        SelroViaFragment photos = (SelroViaFragment) album.getPages().get(0);
        // Position 0 is skipped, so fewer than two entries means no album item. The null that
        // comes back then makes waitFor try again.
        return photos.getAdapter().getItemCount() > 1 ? (SelroViaAlbumDetailItem) photos.getAdapter().getItem(1) : null;
    }
}
