package toast;

import android.widget.Toast;

import appengine.AppResources;

/**
 * Shows one toast with the app context when run (post it to the main thread).
 */
public final class ToastRunnable implements Runnable {
    public final CharSequence text;
    public final boolean isShort;
    /** Which of the poster's call sites built this runnable (ToastUtil passes 5); the toast does not depend on it. */
    public final int source;

    public ToastRunnable(CharSequence text, boolean isShort, int source) {
        this.text = text;
        this.isShort = isShort;
        this.source = source;
    }

    @Override
    public void run() {
        Toast.makeText(AppResources.getAppContext(), text, isShort ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
    }
}
