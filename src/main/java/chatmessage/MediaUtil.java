package chatmessage;

import android.content.res.Resources;

import media.MediaSize;

/**
 * Bubble size of an image in the chat list: the long side is 144dp, the short side follows the
 * aspect ratio but is never below 64dp. Unknown sizes give a square bubble.
 */
public final class MediaUtil {
    private static final float MAX_DP = 144f;
    private static final float MIN_DP = 64f;

    private MediaUtil() {
    }

    public static int width(MediaSize size) {
        double ratio = ratio(size);
        if (ratio >= 1.0) {
            return px(MAX_DP);
        }
        return Math.max(px(MIN_DP), (int) (px(MAX_DP) * ratio));
    }

    public static int height(MediaSize size) {
        double ratio = ratio(size);
        if (ratio <= 1.0) {
            return px(MAX_DP);
        }
        return Math.max(px(MIN_DP), (int) (px(MAX_DP) / ratio));
    }

    private static double ratio(MediaSize size) {
        if (size == null || size.width <= 0 || size.height <= 0) {
            return 1.0;
        }
        return (double) size.width / size.height;
    }

    private static int px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
