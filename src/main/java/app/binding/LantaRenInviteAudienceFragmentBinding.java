/*
 * Inflates fragment_voice_room_mic_queue for the invite-audience page and exposes its root and
 * list. Only inflate creates this binding. The list lookup by R.id.recyclerview is not checked, so
 * a missing id leaves recyclerView null instead of throwing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovik.amo.R;

/** Binding of the invite-audience page: the mic queue page's list layout (fragment_voice_room_mic_queue). */
public final class LantaRenInviteAudienceFragmentBinding implements ViewBinding {
    @NonNull public final View rootView;
    @NonNull public final RecyclerView recyclerView;

    private LantaRenInviteAudienceFragmentBinding(@NonNull View root) {
        rootView = root;
        recyclerView = ViewBindings.findChildViewById(root, R.id.recyclerview);
    }

    @NonNull
    public static LantaRenInviteAudienceFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // This page inflates fragment_voice_room_mic_queue, so any change to that layout's views
        // changes this page too.
        View root = inflater.inflate(R.layout.fragment_voice_room_mic_queue, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new LantaRenInviteAudienceFragmentBinding(root);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
