/*
 * Inflates the login screen layout and gathers its views into one object so callers reach them
 * through typed fields. The one-argument inflate passes a null parent and no attaching to the
 * three-argument inflate. That overload inflates, optionally adds the view to the parent, then
 * looks up nineteen child IDs in a fixed order, each inside the previous success branch. Only when
 * every lookup succeeds is the constructor called. The first missing child ends the chain with a
 * NullPointerException that names it, and getRoot hands back the inflated ConstraintLayout.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiTextView;

import androidx.viewbinding.ViewBinding;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.obvovik.amo.R;
import com.obvovik.app.view.StatusBarHeightView;

public final class ActivityLoginBinding implements ViewBinding {
    public final ImageView backImage;
    public final QMUIFrameLayout facebookLoginLayout;
    public final FrameLayout googleLoginLayout;
    public final TextView helpText;
    public final QMUIFrameLayout mobileLoginLayout;
    public final EmojiTextView privacyText;
    public final TextView randomDeviceIdText;
    /**
     * The inflated root itself. The child lookups search below it, never at it, and getRoot
     * returns it.
     */
    public final ConstraintLayout root;
    public final TextView changeEnvText;
    public final EmojiTextView userText;

    /**
     * Only stores references and does no lookups, so a direct caller must pass views from one
     * inflated tree. Parameter order differs from field order: the three plain TextViews go to
     * randomDeviceIdText, changeEnvText and helpText in that order.
     */
    public ActivityLoginBinding(ConstraintLayout constraintLayout, ImageView imageView, QMUIFrameLayout facebookLayout, FrameLayout frameLayout, QMUIFrameLayout mobileLayout, EmojiTextView emojiTextView, TextView textView, TextView textView2, TextView textView3, EmojiTextView emojiTextView2) {
        this.root = constraintLayout;
        this.backImage = imageView;
        this.facebookLoginLayout = facebookLayout;
        this.googleLoginLayout = frameLayout;
        this.mobileLoginLayout = mobileLayout;
        this.privacyText = emojiTextView;
        this.randomDeviceIdText = textView;
        this.changeEnvText = textView2;
        this.helpText = textView3;
        this.userText = emojiTextView2;
    }

    /**
     * Gives the root no parent, so it gets no container layout params and is never attached. The
     * checks are the same as in the full overload.
     */
    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it.
     */
    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout's own root rather than
        // parent, and the ConstraintLayout cast before the return relies on that. A non-null
        // parent still supplies layout params.
        View view = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // id always holds the ID of the lookup about to run, so a null result leaves it naming the
        // missing view. Example: if back is found but face_login_button is not, id stays
        // R.id.face_login_button and the message ends with that entry name. A view present under
        // an ID but of another type fails the cast with ClassCastException instead.
        int id = R.id.back;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.back);
        if (imageView != null) {
            id = R.id.face_login_button;
            // Found only to prove the layout contains it. Like gap, google_login_button, info,
            // loginMethod, mainBg, mainIcon, mobile_login_button, status and
            // user_agreement_protocol_prefix, it is checked but kept in no field.
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.face_login_button);
            if (textView != null) {
                id = R.id.flFacebookLogin;
                QMUIFrameLayout facebookLayout = (QMUIFrameLayout) ViewBindings.findChildViewById(view, R.id.flFacebookLogin);
                if (facebookLayout != null) {
                    id = R.id.flGoogle;
                    // flGoogle, not google_login_button, is the view stored in googleLoginLayout.
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.flGoogle);
                    if (frameLayout != null) {
                        id = R.id.flMobileLogin;
                        QMUIFrameLayout mobileLayout = (QMUIFrameLayout) ViewBindings.findChildViewById(view, R.id.flMobileLogin);
                        if (mobileLayout != null) {
                            id = R.id.gap;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.gap);
                            if (textView2 != null) {
                                id = R.id.google_login_button;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.google_login_button);
                                if (textView3 != null) {
                                    // This ID comes from a different R class than the others, but
                                    // it is checked the same way against this layout's children.
                                    id = com.ss.bytertc.R.id.info;
                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, com.ss.bytertc.R.id.info);
                                    if (constraintLayout != null) {
                                        id = R.id.loginMethod;
                                        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.loginMethod);
                                        if (linearLayoutCompat != null) {
                                            id = R.id.mainBg;
                                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.mainBg);
                                            if (imageView2 != null) {
                                                id = R.id.mainIcon;
                                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.mainIcon);
                                                if (imageView3 != null) {
                                                    id = R.id.mobile_login_button;
                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.mobile_login_button);
                                                    if (textView4 != null) {
                                                        id = R.id.privacy_text;
                                                        EmojiTextView emojiTextView = (EmojiTextView) ViewBindings.findChildViewById(view, R.id.privacy_text);
                                                        if (emojiTextView != null) {
                                                            id = R.id.randomDeviceID;
                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.randomDeviceID);
                                                            if (textView5 != null) {
                                                                id = R.id.status;
                                                                StatusBarHeightView statusBarHeightView = (StatusBarHeightView) ViewBindings.findChildViewById(view, R.id.status);
                                                                if (statusBarHeightView != null) {
                                                                    id = R.id.tvChangeEnv;
                                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.tvChangeEnv);
                                                                    if (textView6 != null) {
                                                                        id = R.id.tv_help;
                                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_help);
                                                                        if (textView7 != null) {
                                                                            id = R.id.user_agreement_protocol_prefix;
                                                                            EmojiTextView emojiTextView2 = (EmojiTextView) ViewBindings.findChildViewById(view, R.id.user_agreement_protocol_prefix);
                                                                            if (emojiTextView2 != null) {
                                                                                id = R.id.user_text;
                                                                                EmojiTextView emojiTextView3 = (EmojiTextView) ViewBindings.findChildViewById(view, R.id.user_text);
                                                                                if (emojiTextView3 != null) {
                                                                                    // Reached only when all nineteen lookups return
                                                                                    // non-null. Nine of the views are kept, and the root
                                                                                    // must be a ConstraintLayout or the cast throws.
                                                                                    return new ActivityLoginBinding((ConstraintLayout) view, imageView, facebookLayout, frameLayout, mobileLayout, emojiTextView, textView5, textView6, textView7, emojiTextView3);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup. getResourceName turns the int ID into a name of the form
        // package:id/entry for the message. If attachToParent was true, the view is already in
        // parent at this point.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Every field holds a descendant of this view, so attaching this one view brings them all
     * along.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}
