/*
 * Wraps the onboarding rounds layout in a holder that exposes its rounds text. Unlike inflating
 * and checking in one method, inflate only builds and optionally attaches the view and then hands
 * it to bind. bind validates any existing view tree, so it also works on a view that was already
 * created elsewhere. It needs both a heart image and the rounds text, and it throws when either is
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovik.amo.R;

public final class IncludeChatOnboardingRoundsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvRounds;

  public IncludeChatOnboardingRoundsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvRounds) {
    this.rootView = rootView;
    this.tvRounds = tvRounds;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeChatOnboardingRoundsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeChatOnboardingRoundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the view handed to bind is the layout root itself.
    View root = inflater.inflate(R.layout.include_chat_onboarding_rounds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups and the root cast live in bind, so both entry points succeed or fail the same
    // way.
    return bind(root);
  }

  @NonNull
  public static IncludeChatOnboardingRoundsBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so the error path can name whichever child was not
    // found.
    int id;
    missingId: {
      // The heart image has to be present, though the holder keeps only the rounds text.
      id = R.id.iv_heart;
      ImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.tv_rounds;
      TextView tvRounds = ViewBindings.findChildViewById(rootView, id);
      if (tvRounds == null) {
        break missingId;
      }

      // The cast assumes the view given to bind is a ConstraintLayout, and any other type throws
      // ClassCastException here.
      return new IncludeChatOnboardingRoundsBinding((ConstraintLayout) rootView, tvRounds);
    }
    // Turns the missing id into a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
