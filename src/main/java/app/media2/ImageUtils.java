package app.media2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/** Follow-up steps for images the app has saved to the gallery. */
public final class ImageUtils {
    private ImageUtils() {
    }

    /**
     * Opens the saved image in the gallery app so the user can find it. Nothing happens when the
     * activity is gone or no app can show images.
     */
    public static void goToFolder(Activity activity, Uri image) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(image, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
