/*
 * Inflates setting_beauty_activity and hands back its back image and its local video container.
 * Four children are resolved in order: beauty_fragment_container, the back image, the local video
 * container and a StatusBarHeightView. Only the middle two are stored. Any one that is missing
 * stops inflate with an exception naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.obvovik.amo.R;
import com.obvovik.app.view.StatusBarHeightView;

import androidx.viewbinding.ViewBindings;

/**
 Binding for the setting_beauty_activity layout.
 */
public final class SettingBeautyBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final ImageView ivBack;

  public final FrameLayout localVideoContainer;

  public SettingBeautyBinding(
      ConstraintLayout rootView, 
      ImageView ivBack, 
      FrameLayout localVideoContainer) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.localVideoContainer = localVideoContainer;
  }

  public static SettingBeautyBinding inflate(LayoutInflater inflater) {
    return SettingBeautyBinding.inflate(inflater, null, false);
  }

  public static SettingBeautyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.setting_beauty_activity, parent, false);
      if(attachToParent) {
        parent.addView(root);
      }
    int id;
    
    id = R.id.beauty_fragment_container;
// Required to exist in the layout, though the holder does not expose it; callers must look it up
// from getRoot.
FrameLayout beautyFragmentContainer = (FrameLayout) ViewBindings.findChildViewById(root, R.id.beauty_fragment_container);
    if ( beautyFragmentContainer != null) {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_back);
      if (ivBack != null) {
        id = R.id.local_video_container;
        FrameLayout localVideoContainer = (FrameLayout) ViewBindings.findChildViewById(root, R.id.local_video_container);
        if (localVideoContainer != null) {
          id = R.id.status;
          // StatusBarHeightView is a project type; a different class under this ID fails the cast.
          StatusBarHeightView status = (StatusBarHeightView) ViewBindings.findChildViewById(root, R.id.status);
          if (status != null) {
            return new SettingBeautyBinding((ConstraintLayout) root, 
              ivBack, localVideoContainer
            );
          }
        }
      }
    }
    // For example, a layout lacking the status view reaches here with id equal to R.id.status, and
    // the message ends in id/status.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
