/*
 * Inflates or binds the voice room recharge layout and keeps its root, a RecyclerView and two
 * TextViews, tv_recharge and tv_vr_chat_agree. inflate delegates to bind, which checks the views
 * in that order.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.obvovik.amo.R;

import androidx.viewbinding.ViewBindings;

/**
 Binding for the voice_room_recharge layout: the product grid, the recharge button and the
 agreement link of the voice room's recharge tab.
 */
public final class VoiceRoomRechargeBinding implements ViewBinding {

  public final View rootView;

  public final RecyclerView recyclerView;

  public final TextView tvRecharge;

  public final TextView tvVrChatAgree;

  /**
   * The public constructor stores the given views as they are; checks happen only in bind.
   */
  public VoiceRoomRechargeBinding(View rootView, RecyclerView recyclerView, TextView tvRecharge,
      TextView tvVrChatAgree) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvRecharge = tvRecharge;
    this.tvVrChatAgree = tvVrChatAgree;
  }

  public static VoiceRoomRechargeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VoiceRoomRechargeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is false: parent supplies layout params, and addView performs any attach.
    View root = inflater.inflate(R.layout.voice_room_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws when root lacks recycler_view, tv_recharge or tv_vr_chat_agree. */
  public static VoiceRoomRechargeBinding bind(View root) {
    // id holds the id currently being looked up, so the thrown message names the first absent
    // view. If recycler_view is present and tv_recharge is missing, the message names tv_recharge
    // even when tv_vr_chat_agree is also missing.
    int id = R.id.recycler_view;
    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, id);
    if (recyclerView != null) {
      id = R.id.tv_recharge;
      TextView tvRecharge = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvRecharge != null) {
        id = R.id.tv_vr_chat_agree;
        TextView tvVrChatAgree = (TextView) ViewBindings.findChildViewById(root, id);
        if (tvVrChatAgree != null) {
          return new VoiceRoomRechargeBinding(root, recyclerView, tvRecharge, tvVrChatAgree);
        }
      }
    }
    // getResourceName is called only here, after a lookup has failed.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
