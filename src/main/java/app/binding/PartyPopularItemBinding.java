/*
 * Inflates a list item layout for a popular party entry and exposes its avatar image, avatar
 * RecyclerView, flow and tag texts, and marquee title. The three-argument inflate checks five
 * child IDs in order and keeps all of them. It throws a NullPointerException naming the first one
 * missing. getRoot returns the inflated ConstraintLayout, stored in the field root.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.obvovik.amo.R;
import com.obvovik.app.widget.textview.MarqueeTextView;

public final class PartyPopularItemBinding implements ViewBinding {
    public final ShapeableImageView avatar;
    public final RecyclerView avatarList;
    public final TextView flow;
    public final ConstraintLayout root;
    public final TextView tag;
    public final MarqueeTextView title;

    /**
     * Arguments map in order to avatar, avatarList, flow, tag and title.
     */
    public PartyPopularItemBinding(ConstraintLayout constraintLayout, ShapeableImageView imageView, RecyclerView recyclerView, TextView textView, TextView textView2, MarqueeTextView marqueeTextView) {
        this.root = constraintLayout;
        this.avatar = imageView;
        this.avatarList = recyclerView;
        this.flow = textView;
        this.tag = textView2;
        this.title = marqueeTextView;
    }

    public static PartyPopularItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it. A
     * parent passed only for layout params is not attached.
     */
    public static PartyPopularItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so rootView is the item's own root, which is later cast to
        // ConstraintLayout.
        View rootView = inflater.inflate(R.layout.item_party_popular, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // id follows the lookup in progress. Example: if ivAvatar and rvAvatar are found but
        // tvFlow is not, the exception names tvFlow. tvTitle must be a MarqueeTextView or the cast
        // throws.
        int id = R.id.ivAvatar;
        ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.ivAvatar);
        if (imageView != null) {
            id = R.id.rvAvatar;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvAvatar);
            if (recyclerView != null) {
                id = R.id.tvFlow;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvFlow);
                if (textView != null) {
                    id = R.id.tvTag;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTag);
                    if (textView2 != null) {
                        id = R.id.tvTitle;
                        MarqueeTextView marqueeTextView = (MarqueeTextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                        if (marqueeTextView != null) {
                            // Reached only when all five lookups succeed.
                            return new PartyPopularItemBinding((ConstraintLayout) rootView, imageView, recyclerView, textView, textView2, marqueeTextView);
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup. The message holds the failing ID's package:id/entry
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
