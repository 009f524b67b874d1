package ui;

import android.os.Bundle;
import android.view.View;

/**
 * A controller of one screen view: once bound to its view it sets the view up, with the saved
 * state when the screen is recreated.
 */
public abstract class ViewController {
    public View view;

    /** Called once the view is bound; savedState is null on a fresh screen. */
    protected void onViewCreated(View view, Bundle savedState) {
    }

    public static void bindView(ViewController controller, View view, Bundle savedState) {
        controller.view = view;
        controller.onViewCreated(view, savedState);
    }
}
