package config;

import android.content.Context;

import com.google.common.base.Preconditions;

/** Static helpers: dp to pixel conversion on a context and argument checks. */
public final class ApiConfig {
    private ApiConfig() {
    }

    /** Rounds dp * density to the nearest pixel, e.g. 16 at density 2.0 gives 32. */
    public static int dp(Context context, double dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }

    public static int dpToPx(Context context, double dp) {
        return dp(context, dp);
    }

    public static void checkArgument(boolean expression, String messageTemplate, long arg) {
        Preconditions.checkArgument(expression, messageTemplate, arg);
    }
}
