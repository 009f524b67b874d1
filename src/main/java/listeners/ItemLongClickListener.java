package listeners;

import android.view.View;

/** Long press on a chat item's video: consumes the press so that it does not also count as a click. */
public final class ItemLongClickListener implements View.OnLongClickListener {
    public static final ItemLongClickListener INSTANCE = new ItemLongClickListener();

    private ItemLongClickListener() {
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
