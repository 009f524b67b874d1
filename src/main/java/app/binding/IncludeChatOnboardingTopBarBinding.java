/*
 * Inflates a layout whose root is a LinearLayout and wraps that root alone, with no child lookups.
 * Because nothing below the root is required, the only failures possible here are a null inflation
 * result or a root that is not a LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import com.obvovik.amo.R;

import java.util.Objects;

public final class IncludeChatOnboardingTopBarBinding implements ViewBinding {
    public final LinearLayout rootView;

    public IncludeChatOnboardingTopBarBinding(LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    public static IncludeChatOnboardingTopBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it.
     */
    public static IncludeChatOnboardingTopBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.include_chat_onboarding_top_bar, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // With a null view this throws a NullPointerException whose message is rootView. No child
        // IDs are checked.
        Objects.requireNonNull(view, "rootView");
        // The cast requires the layout root to be a LinearLayout.
        return new IncludeChatOnboardingTopBarBinding((LinearLayout) view);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
