package userdata;

import android.content.Context;

/**
 * Told when the application's start-up begins and when it has finished.
 */
public interface InitListener {
    void onStart(Context context);

    void onFinish(Context context);
}
