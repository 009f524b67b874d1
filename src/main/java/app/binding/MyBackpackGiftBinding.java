/*
 * Holds typed references into an inflated fragment_my_backpack_gift tree: a progress bar, a
 * MagicIndicator tab strip and a ViewPager. inflate creates the tree and passes it to bind. bind
 * requires all three ids in order and throws on the first one missing.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.obvovik.amo.R;
import androidx.viewbinding.ViewBindings;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * View binding for the fragment_my_backpack_gift layout.
 */
public final class MyBackpackGiftBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final MagicIndicator tabLayout;

    @NonNull
    public final ViewPager viewPager;

    public MyBackpackGiftBinding(@NonNull RelativeLayout root, @NonNull ProgressBar progressBar,
        @NonNull MagicIndicator tabLayout, @NonNull ViewPager viewPager) {
        this.root = root;
        this.progressBar = progressBar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static MyBackpackGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyBackpackGiftBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the root itself; only the addView below does, and only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_my_backpack_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    private static MyBackpackGiftBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported by name.
        int id;
        missingId: {
            // The id progress_bar becomes the field progressBar, and a missing-view message uses
            // the resource form, progress_bar.
            id = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            // The view with id tabLayout must be a MagicIndicator. A view of another type under
            // that id throws ClassCastException instead of the missing-view exception.
            MagicIndicator tabLayout = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; this cast runs only after all three children are
            // found.
            return new MyBackpackGiftBinding((RelativeLayout) rootView, progressBar, tabLayout,
                viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
