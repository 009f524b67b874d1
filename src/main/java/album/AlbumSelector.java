package album;

import android.content.Context;
import android.database.Cursor;
import android.widget.CursorAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

/**
 * The album drop-down of the media picker: a popup list of albums (a cursor with the columns
 * bucket_display_name and count) and the text view that shows the chosen album.
 */
public final class AlbumSelector {
    public final ListPopupWindow list;
    private final CursorAdapter adapter;
    private final TextView selectedView;

    public AlbumSelector(Context context, CursorAdapter adapter, TextView selectedView) {
        this.list = new ListPopupWindow(context);
        this.list.setModal(true);
        this.list.setAdapter(adapter);
        this.adapter = adapter;
        this.selectedView = selectedView;
    }

    /** Shows the name of the album at position in the selected-album view. */
    public void updateSelection(Context context, int position) {
        list.dismiss();
        Cursor cursor = adapter.getCursor();
        if (cursor == null || selectedView == null || !cursor.moveToPosition(position)) {
            return;
        }
        int column = cursor.getColumnIndex("bucket_display_name");
        selectedView.setText(column >= 0 ? cursor.getString(column) : "");
    }
}
