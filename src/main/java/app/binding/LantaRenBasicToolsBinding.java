/*
 * Wraps an already inflated tools panel root and resolves its group and seven text entries when it
 * is constructed. bind is the only way to create it. Every lookup goes through require, so a
 * layout missing any of these views fails at once with a NullPointerException naming that
 * resource, rather than leaving a field null.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.obvovik.amo.R;

/**
 * View binding for R.layout.voice_room_basic_tools_popup, the room's tools panel: the host tools
 * (admins, room data) and the entries that everyone sees.
 */
public final class LantaRenBasicToolsBinding implements ViewBinding {
    @NonNull public final View rootView;
    @NonNull public final View groupHostToolsNew;
    @NonNull public final TextView tvAdmins;
    @NonNull public final TextView tvLiveData;
    @NonNull public final TextView tvSound;
    @NonNull public final TextView tvReport;
    @NonNull public final TextView tvShared;
    @NonNull public final TextView tvMessage;
    @NonNull public final TextView tvBubble;

    private LantaRenBasicToolsBinding(@NonNull View root) {
        rootView = root;
        // The lookups run in field order and stop at the first failure. If both tv_sound and
        // tv_report were missing, for example, only tv_sound would be named.
        groupHostToolsNew = require(root, R.id.group_host_tools_new);
        tvAdmins = require(root, R.id.tv_admins);
        tvLiveData = require(root, R.id.tv_live_data);
        tvSound = require(root, R.id.tv_sound);
        tvReport = require(root, R.id.tv_report);
        tvShared = require(root, R.id.tv_shared);
        tvMessage = require(root, R.id.tv_message);
        tvBubble = require(root, R.id.tv_bubble);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LantaRenBasicToolsBinding bind(@NonNull View rootView) {
        return new LantaRenBasicToolsBinding(rootView);
    }

    /**
     * V is inferred from the field being assigned. A view of the wrong class therefore fails with
     * ClassCastException at that assignment in the constructor, not inside this method.
     */
    private static <V extends View> V require(View root, int id) {
        V view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // getResourceName turns the int id into its package:type/name form for the message.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
