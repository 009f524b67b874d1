/*
 * Inflates privilege_member_explain_fragment and finds its top background, icon, title and
 * description by id. None of the lookups is checked, so a missing id leaves that field null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obvovik.amo.R;

/** Holds the views of privilege_member_explain_fragment: one privilege's explanation page. */
public final class MemberExplainBinding implements ViewBinding {
  public final View rootView;
  public final SimpleDraweeView sdvTopBackground;
  public final ImageView ivIcon;
  public final TextView tvTitle;
  public final TextView tvDesc;

  private MemberExplainBinding(View rootView) {
    this.rootView = rootView;
    this.sdvTopBackground = rootView.findViewById(R.id.sdvTopBackground);
    this.ivIcon = rootView.findViewById(R.id.ivIcon);
    this.tvTitle = rootView.findViewById(R.id.tvTitle);
    this.tvDesc = rootView.findViewById(R.id.tvDesc);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static MemberExplainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.privilege_member_explain_fragment, parent, false);
    // Unlike the other inflate methods here, a null parent with attachToParent true is skipped
    // quietly instead of failing at addView, and the root is returned unattached.
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return new MemberExplainBinding(root);
  }
}
