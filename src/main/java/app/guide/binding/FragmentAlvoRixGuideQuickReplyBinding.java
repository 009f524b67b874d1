/*
 * Inflates the quick-reply guide layout and exposes its root ConstraintLayout with a card, a
 * group, the finger image, content and hint texts, and a bottom view. Unlike the other guide
 * fragment bindings, it holds no nested ViewAlvoRixGuideBinding; the card is taken directly as a
 * CardView. Children are checked in a fixed order, and the first missing one raises an exception
 * naming its ID.
 */
package app.guide.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.obvovik.app.waitress.R;

public final class FragmentAlvoRixGuideQuickReplyBinding implements ViewBinding {
    /**
     * Plain View from view_bottom, stored without a type cast.
     */
    public final View bottomView;
    public final CardView cardView;
    public final Group group;
    /**
     * contentText comes from tv_content and hintText from tv_hint; here tv_hint is kept as a field
     * rather than only checked.
     */
    public final TextView contentText;
    public final TextView hintText;
    public final ImageView fingerImage;
    public final ConstraintLayout rootView;

    /**
     * The argument order differs from the field declaration order, so callers must pass the card,
     * group, finger image, content text and hint text, then the bottom view.
     */
    public FragmentAlvoRixGuideQuickReplyBinding(ConstraintLayout constraintLayout, CardView card, Group groupView, ImageView imageView, TextView contentView, TextView hintView, View view) {
        this.rootView = constraintLayout;
        this.cardView = card;
        this.group = groupView;
        this.fingerImage = imageView;
        this.contentText = contentView;
        this.hintText = hintView;
        this.bottomView = view;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static FragmentAlvoRixGuideQuickReplyBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentAlvoRixGuideQuickReplyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_new_girl_guide_quick_reply, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // Lookups run in the order card_view, group, iv_finger, iv_line, iv_text_background,
        // tv_content, tv_hint, view_bottom, and i tracks the current one, so a missing tv_content
        // yields a message naming R.id.tv_content.
        int i = R.id.card_view;
        CardView card = (CardView) ViewBindings.findChildViewById(inflate, i);
        if (card != null) {
            i = R.id.group;
            Group groupView = (Group) ViewBindings.findChildViewById(inflate, i);
            if (groupView != null) {
                i = R.id.iv_finger;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i);
                if (imageView != null) {
                    i = R.id.iv_line;
                    // iv_line and iv_text_background must both exist as ImageViews, but neither is
                    // kept.
                    if (((ImageView) ViewBindings.findChildViewById(inflate, i)) != null) {
                        i = R.id.iv_text_background;
                        if (((ImageView) ViewBindings.findChildViewById(inflate, i)) != null) {
                            i = R.id.tv_content;
                            TextView contentView = (TextView) ViewBindings.findChildViewById(inflate, i);
                            if (contentView != null) {
                                i = R.id.tv_hint;
                                TextView hintView = (TextView) ViewBindings.findChildViewById(inflate, i);
                                if (hintView != null) {
                                    i = R.id.view_bottom;
                                    View bottom = ViewBindings.findChildViewById(inflate, i);
                                    if (bottom != null) {
                                        return new FragmentAlvoRixGuideQuickReplyBinding((ConstraintLayout) inflate, card, groupView, imageView, contentView, hintView, bottom);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
