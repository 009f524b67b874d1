/*
 * Wraps the chat message popup's root and exposes its list, which is found by the id recyclerview.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovik.amo.R;

/** Binding for R.layout.voice_room_chat_message_popup: its list. */
public final class LantaRenChatMessageBinding implements ViewBinding {
    @NonNull public final View rootView;
    @NonNull public final RecyclerView recyclerView;

    private LantaRenChatMessageBinding(@NonNull View root) {
        rootView = root;
        // This lookup is not checked. A layout without R.id.recyclerview leaves recyclerView null,
        // and nothing throws here.
        recyclerView = ViewBindings.findChildViewById(root, R.id.recyclerview);
    }

    @NonNull
    public static LantaRenChatMessageBinding bind(@NonNull View root) {
        return new LantaRenChatMessageBinding(root);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
