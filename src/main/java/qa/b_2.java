package qa;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

/**
 * Child view look-up of the view bindings.
 */
public final class b_2 {
    private b_2() {
    }

    /** The first view under root (root itself included) that carries id, or null. */
    @Nullable
    public static <T extends View> T q(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}
