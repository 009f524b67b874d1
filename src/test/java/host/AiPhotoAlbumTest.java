/*
 * Drives the AI photo album from the main screen. It signs in, boots, and asks the router to open
 * the album. It then builds the album activity from the intent that was started, waits until the
 * grid holds two packages, and taps the first. Last, it checks that the next started intent
 * carries three gift-icon URLs under the configured host, in order.
 */
package host;

import static host.ImChatTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.obvovik.app.feature.alvorix.AiPhotoAlbumActivity;
import com.obvovik.app.router.Router;
import com.obvovik.config.AppConfig;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The AI photo album (nothing in the app opens it) shows the server's packages; a cell opens its avatar and photos. */
public class AiPhotoAlbumTest extends HostTest {
    @Test
    public void theAlbumShowsTheServersPackages() throws Exception {
        StartHost.signIn("13800000251");
        Activity main = StartHost.boot().get(0);
        Router.Companion.getInstance().openAiPhotoAlbum(main);
        // The router only starts an intent, so the test builds the activity from that intent with
        // Robolectric to run its lifecycle.
        Activity album = Robolectric.buildActivity(AiPhotoAlbumActivity.class, nextStarted()).setup().get();
        RecyclerView grid = ((AiPhotoAlbumActivity) album).requireViewBinding().recyclerView;
        // The lambda returns null until the adapter holds exactly 2 items, so the click waits for
        // the server's list and a laid-out first cell.
        waitFor(() -> grid.getAdapter().getItemCount() == 2 ? grid.findViewHolderForAdapterPosition(0) : null)
                .itemView.performClick();

        // assertEquals compares the lists element by element, so the viewer must get rose, heart,
        // ring in that order.
        String icons = "http://" + AppConfig.host() + "/gift-icon/";
        Intent viewer = nextStarted();
        assertEquals(Arrays.asList(icons + "rose.gif", icons + "heart.gif", icons + "ring.gif"),
                viewer.getStringArrayListExtra("key_photo_image_url_list"));
    }
}
