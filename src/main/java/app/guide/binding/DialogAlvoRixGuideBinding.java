/*
 * Wraps the root FrameLayout of the dialog_new_girl_guide layout as a view binding; inflate
 * creates the view and optionally attaches it to a parent, and getRoot returns that same frame.
 */
package app.guide.binding;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.obvovik.app.waitress.R;

import java.util.Objects;

public final class DialogAlvoRixGuideBinding implements ViewBinding {
    public final FrameLayout rootView;

    public DialogAlvoRixGuideBinding(FrameLayout frameLayout) {
        this.rootView = frameLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static DialogAlvoRixGuideBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static DialogAlvoRixGuideBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflates with attachToRoot false so the parent only supplies layout parameters;
        // attaching is done by the explicit addView below, and only when z is true.
        View inflate = layoutInflater.inflate(R.layout.dialog_new_girl_guide, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        Objects.requireNonNull(inflate, "rootView");
        return new DialogAlvoRixGuideBinding((FrameLayout) inflate);
    }
}
