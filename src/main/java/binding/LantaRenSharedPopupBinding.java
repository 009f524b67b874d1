package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvovik.amo.R;

/** Binding for R.layout.voice_room_shared_popup: the list of chat partners to share the room with. */
public final class LantaRenSharedPopupBinding {
    @NonNull public final View root;
    @NonNull public final RecyclerView recyclerView;

    private LantaRenSharedPopupBinding(@NonNull View root) {
        this.root = root;
        this.recyclerView = root.findViewById(R.id.recycler_view);
    }

    @NonNull
    public static LantaRenSharedPopupBinding bind(@NonNull View root) {
        return new LantaRenSharedPopupBinding(root);
    }
}
