package util;

import android.content.Context;

/**
 * Unit conversion against a context's display metrics.
 */
public final class ApiConfig {
    private ApiConfig() {
    }

    /** dp to pixels, rounded to the nearest pixel. */
    public static int dp2px(Context context, double dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
