/*
 * Wraps the voice message playback view in a holder that exposes its play state icon, progress bar
 * and time text. The three-argument inflate inflates the layout and attaches it when asked. It
 * casts the root, checks the three children in order and throws, naming the id, at the first one
 * that is missing. Both rootView and root end up referring to the same ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovik.amo.R;

public final class ViewChatVoicePlayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, because the constructor call below passes one instance for
   * both.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView imgPlayState;

  @NonNull
  public final ProgressBar progressVoice;

  @NonNull
  public final TextView tvTime;

  public ViewChatVoicePlayBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root,
      @NonNull ImageView imgPlayState, @NonNull ProgressBar progressVoice,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.root = root;
    this.imgPlayState = imgPlayState;
    this.progressVoice = progressVoice;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatVoicePlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatVoicePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so rootView is the layout root rather than the parent.
    View rootView = inflater.inflate(R.layout.view_chat_voice_play, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    // The block ends early through break, leaving id at the child that could not be found.
    missingId: {
      // The cast comes before any lookup, so a root of another type throws ClassCastException even
      // when every child exists.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // Lookups run in the order icon, progress, time, which sets which id the error names when
      // several are missing.
      id = R.id.imgPlayState;
      ImageView imgPlayState = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayState == null) {
        break missingId;
      }

      id = R.id.progressVoice;
      ProgressBar progressVoice = ViewBindings.findChildViewById(rootView, id);
      if (progressVoice == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // root is passed twice, filling both the rootView and root fields.
      return new ViewChatVoicePlayBinding(root, root, imgPlayState, progressVoice, tvTime);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
