/*
 * Holds typed references into an inflated dialog_chat_call_menu tree. inflate produces the tree
 * and passes it to bind, which checks the required ids in order. bind stops at the first one
 * missing and reports it by resource name. A successful bind yields a holder for the cancel text,
 * divider and two call options.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qmuiteam.qmui.alpha.QMUIAlphaLinearLayout;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.obvovik.amo.R;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the dialog_chat_call_menu layout.
 */
public final class ChatCallMenuBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final QMUIAlphaTextView tvCancel;

    @NonNull
    public final View vLine;

    @NonNull
    public final AppCompatTextView videoCall;

    @NonNull
    public final AppCompatTextView voiceCall;

    public ChatCallMenuBinding(@NonNull ConstraintLayout root, @NonNull QMUIAlphaTextView tvCancel,
        @NonNull View vLine, @NonNull AppCompatTextView videoCall, @NonNull AppCompatTextView voiceCall) {
        this.root = root;
        this.tvCancel = tvCancel;
        this.vLine = vLine;
        this.videoCall = videoCall;
        this.voiceCall = voiceCall;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static ChatCallMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatCallMenuBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches to parent itself; that happens only through the addView call
        // below, when requested.
        View root = inflater.inflate(R.layout.dialog_chat_call_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    private static ChatCallMenuBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported by name.
        int id;
        missingId: {
            // linAction must be present and castable to QMUIAlphaLinearLayout for bind to succeed,
            // although the constructor takes no parameter for it.
            id = R.id.linAction;
            QMUIAlphaLinearLayout linAction = (QMUIAlphaLinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linAction == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            QMUIAlphaTextView tvCancel = (QMUIAlphaTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.vLine;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            // The ids video_call and voice_call map to the fields videoCall and voiceCall. Because
            // the message comes from getResourceName, a missing one is reported as video_call, not
            // videoCall.
            id = R.id.video_call;
            AppCompatTextView videoCall = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (videoCall == null) {
                break missingId;
            }

            id = R.id.voice_call;
            AppCompatTextView voiceCall = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (voiceCall == null) {
                break missingId;
            }

            // The root cast runs last, so a wrong root type shows up only once all children are
            // found.
            return new ChatCallMenuBinding((ConstraintLayout) rootView, tvCancel, vLine, videoCall,
                voiceCall);
        }
        // Reached only through a break, so id is always one of the ids assigned inside the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
