package app.net;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.srain.cube.request.CustomNetworkException;

import java.util.function.Consumer;

/**
 * Screen sizes and dp conversion, plus the consumer that server error codes of failed requests
 * are handed to.
 */
public final class DpUtil {
    private static final DpUtil instance = new DpUtil();
    public static final int screenWidth;
    public static final int screenHeight;
    /** Set at start-up; SignedRequestProcessor passes every CustomNetworkException to it. */
    public static Consumer<CustomNetworkException> errorConsumer = e -> { };

    static {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    public static DpUtil getInstance() {
        return instance;
    }

    /** Rounded to the nearest pixel: 4 dp at density 2.75 gives 11. */
    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }
}
