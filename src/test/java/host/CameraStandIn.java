/*
 * Robolectric shadows that stand in for CameraX. Provider hands back an already completed future
 * holding a reflectively built ProcessCameraProvider. Binding gives each bound ImageAnalysis one
 * BlankFrame on the analyzer's own executor. That frame comes from the executor and analyzer that
 * the Analysis shadow records, so the app must call setAnalyzer before bindToLifecycle or no frame
 * ever arrives. Capture writes a black JPEG to the options' file and reports that Uri as saved. A
 * test enables the shadows by listing them in @Config and instrumenting the CameraX packages.
 */
package host;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.Image;
import android.net.Uri;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.utils.ExifData;
import androidx.camera.lifecycle.LifecycleCameraProviderImpl;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.Executor;

import javax.imageio.ImageIO;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The host's camera (the device is not rebuilt; CameraX, served, finds no camera under Robolectric):
 * the camera provider is ready at once, a bound ImageAnalysis gets one blank 480x640 frame, and
 * ImageCapture.takePicture writes a blank 480x640 JPEG where its options say, then reports it saved,
 * so that the app's own steps after a capture run. Nothing is recognised in a blank picture.
 */
public final class CameraStandIn {
    /**
     * The class is only a holder for the nested shadows.
     */
    private CameraStandIn() {
    }

    @Implements(value = ProcessCameraProvider.Companion.class, isInAndroidSdk = false)
    public static class Provider {
        @Implementation
        protected ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
            // The provider is built by reflection around a new LifecycleCameraProviderImpl.
            ProcessCameraProvider provider = ReflectionHelpers.callConstructor(ProcessCameraProvider.class,
                    ClassParameter.from(LifecycleCameraProviderImpl.class, new LifecycleCameraProviderImpl()));
            // The resolver runs before getFuture returns, so the future is already complete and
            // its listeners run at once.
            return CallbackToFutureAdapter.getFuture(c -> c.set(provider));
        }
    }

    @Implements(value = ProcessCameraProvider.class, isInAndroidSdk = false)
    public static class Binding {
        @Implementation
        protected Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
            // Other use cases are ignored here, and ImageCapture is handled by the Capture shadow.
            for (UseCase useCase : useCases) {
                if (useCase instanceof ImageAnalysis) {
                    Analysis analysis = Shadow.extract(useCase);
                    // Frames are delivered only during binding, so an analyzer set after this
                    // point never gets one.
                    if (analysis.analyzer != null) {
                        analysis.executor.execute(() -> analysis.analyzer.analyze(new BlankFrame()));
                    }
                }
            }
            // A null is returned where a Camera would be.
            return null;
        }

        /**
         * Does nothing, since binding kept no state to undo.
         */
        @Implementation
        protected void unbindAll() {
        }
    }

    @Implements(value = ImageAnalysis.class, isInAndroidSdk = false)
    public static class Analysis {
        /**
         * These fields are read by Binding through Shadow.extract, so they stay package-visible.
         */
        Executor executor;
        ImageAnalysis.Analyzer analyzer;

        @Implementation
        protected void setAnalyzer(Executor executor, ImageAnalysis.Analyzer analyzer) {
            this.executor = executor;
            this.analyzer = analyzer;
        }
    }

    @Implements(value = ImageCapture.class, isInAndroidSdk = false)
    public static class Capture {
        @Implementation
        protected void takePicture(ImageCapture.OutputFileOptions options, Executor executor,
                ImageCapture.OnImageSavedCallback callback) throws Exception {
            // The picture goes to the file named in the output options.
            File file = options.getFile();
            // A new BufferedImage has all-zero pixels, so ImageIO writes a black 480x640 JPEG.
            ImageIO.write(new BufferedImage(480, 640, BufferedImage.TYPE_INT_RGB), "jpg", file);
            // The callback runs on the app's executor with the file's Uri, which is the Uri
            // AuthenticationTest waits for through getPhotoUri.
            executor.execute(() -> callback.onImageSaved(new ImageCapture.OutputFileResults(Uri.fromFile(file))));
        }
    }

    /** A blank upright frame. */
    static final class BlankFrame implements ImageProxy {
        /**
         * The crop starts as the full 480x640 frame, and setCropRect replaces it.
         */
        private Rect crop = new Rect(0, 0, 480, 640);

        @Override public void close() { }
        @Override public Rect getCropRect() { return crop; }
        @Override public void setCropRect(Rect rect) { crop = rect; }
        @Override public int getFormat() { return android.graphics.ImageFormat.YUV_420_888; }
        @Override public int getHeight() { return 640; }
        @Override public int getWidth() { return 480; }
        /**
         * There are no pixel planes, so code that reads planes finds an empty array, while
         * toBitmap gives a blank bitmap of the same size.
         */
        @Override public PlaneProxy[] getPlanes() { return new PlaneProxy[0]; }
        @Override public Image getImage() { return null; }
        @Override public Bitmap toBitmap() { return Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888); }

        @Override
        public ImageInfo getImageInfo() {
            return new ImageInfo() {
                @Override public TagBundle getTagBundle() { return TagBundle.emptyBundle(); }
                // Each call reads the clock afresh, so the timestamp is not fixed per frame.
                @Override public long getTimestamp() { return System.nanoTime(); }
                // A rotation of 0 keeps the frame upright.
                @Override public int getRotationDegrees() { return 0; }
                @Override public void populateExifData(ExifData.Builder exifBuilder) { }
            };
        }
    }
}
