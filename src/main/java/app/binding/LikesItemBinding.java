/*
 * Inflates one row of the likes list and finds its avatar, two icons, online view, location text
 * and seen-time text by id. The row root must be a LinearLayout, because inflate casts it. The
 * findViewById lookups are not checked, so a missing id leaves that field null and nothing throws
 * here.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obvovik.amo.R;
import com.obvovik.app.widget.OnlineView;

/** Binding for R.layout.item_likes: a row of the "who liked me" list. */
public final class LikesItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView imgIndex;

  @NonNull
  public final ImageView imgHi;

  @NonNull
  public final ImageView imgNewLike;

  @NonNull
  public final OnlineView onlineView;

  @NonNull
  public final TextView tvLocationDesc;

  @NonNull
  public final TextView tvSawTime;

  /**
   * The lookups run on the row's own root, so ids repeated in other rows of a list cannot be
   * picked up by mistake.
   */
  private LikesItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.imgIndex = rootView.findViewById(R.id.imgIndex);
    this.imgHi = rootView.findViewById(R.id.imgHi);
    this.imgNewLike = rootView.findViewById(R.id.imgNewLike);
    this.onlineView = rootView.findViewById(R.id.onlineView);
    this.tvLocationDesc = rootView.findViewById(R.id.tvLocationDesc);
    this.tvSawTime = rootView.findViewById(R.id.tvSawTime);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LikesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_likes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast throws ClassCastException if item_likes's root is not a LinearLayout. Because
    // attaching happens first, the row may already be in the parent when that throws.
    return new LikesItemBinding((LinearLayout) root);
  }
}
