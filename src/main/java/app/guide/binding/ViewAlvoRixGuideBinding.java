/*
 * Binds a card view whose root is a CardView and which must contain an iv_content image. bind is
 * the shared entry point: both inflate overloads end in it, and the fragment guide bindings call
 * it on their included cards.
 */
package app.guide.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.obvovik.app.waitress.R;

public final class ViewAlvoRixGuideBinding implements ViewBinding {
    public final CardView cardView;
    public final ImageView contentImage;

    public ViewAlvoRixGuideBinding(CardView card, ImageView imageView) {
        this.cardView = card;
        this.contentImage = imageView;
    }

    @Override
    public final View getRoot() {
        return this.cardView;
    }

    /**
     * Casts the given view to CardView, so passing a view of any other type fails with
     * ClassCastException once iv_content has been found.
     */
    public static ViewAlvoRixGuideBinding bind(View view) {
        int i = R.id.iv_content;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            return new ViewAlvoRixGuideBinding((CardView) view, imageView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ViewAlvoRixGuideBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ViewAlvoRixGuideBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated detached and added to the parent only when z is true, before bind checks its
        // children.
        View inflate = layoutInflater.inflate(R.layout.view_new_girl_guide, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
