/*
 * Checks that an image fetched through Fresco's pipeline from the backend replacement arrives byte
 * for byte. The test signs in and boots the app, requests the undecoded bytes of rose.gif, polls
 * the data source until it has a result, and compares the pooled buffer with the copy of the file
 * kept under the stubs' server backend folder.
 */
package host;

import static host.ImChatTest.waitFor;
import static org.junit.Assert.assertArrayEquals;

import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.memory.PooledByteBufferInputStream;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequest;
import com.obvovik.config.AppConfig;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

/** A server picture that Fresco fetches comes through the app's network fetcher (a FrescoImageRequestJob) whole. */
public class FrescoImageTest extends HostTest {
    @Test
    public void aServerPictureComesThroughTheImageJob() throws Exception {
        StartHost.signIn("13800000095");
        StartHost.boot();
        DataSource<CloseableReference<PooledByteBuffer>> source = Fresco.getImagePipeline()
                .fetchEncodedImage(ImageRequest.fromUri("http://" + AppConfig.host() + "/gift-icon/rose.gif"), null);
        // waitFor settles the main looper and retries every 50 ms until getResult is non-null,
        // failing after 300 tries.
        CloseableReference<PooledByteBuffer> image = waitFor(source::getResult);
        // The expected file is read relative to the working directory, so it is only found when
        // the test runs from a directory whose parent holds stubs.
        assertArrayEquals(Files.readAllBytes(Paths.get("../stubs/server/backend/gift-icon/rose.gif")),
                new PooledByteBufferInputStream(image.get()).readAllBytes());
    }
}
