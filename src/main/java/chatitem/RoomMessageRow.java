/*
 * Each row is one padded TextView whose text comes from format, which each subclass supplies. Its
 * colour comes from textColor, which is white unless a subclass overrides it. The colour is read
 * once in createView, so it stays fixed for the holder. withSender gives subclasses the shared
 * "name: text" form.
 */
package chatitem;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ek.BaseViewHolder2;
import message.RoomMessage;

/** A text row of the voice room's message list; subclasses choose the text and its colour. */
public abstract class RoomMessageRow extends BaseViewHolder2<RoomMessage> {
    protected TextView textView;

    @Override
    public View createView(LayoutInflater layoutInflater, ViewGroup parent) {
        textView = new TextView(parent.getContext());
        // At density 3.0 the padding is 30 px left and right and 12 px top and bottom.
        float density = parent.getResources().getDisplayMetrics().density;
        int padH = (int) (10 * density);
        int padV = (int) (4 * density);
        textView.setPadding(padH, padV, padH, padV);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(textColor());
        textView.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return textView;
    }

    @Override
    public void showData(int position, RoomMessage itemData) {
        // A null message clears the text instead of leaving the previous row's.
        textView.setText(itemData == null ? "" : format(itemData));
    }

    protected int textColor() {
        return Color.WHITE;
    }

    protected abstract CharSequence format(RoomMessage message);

    /** "name: text", or the text alone when the sender has no name. */
    static CharSequence withSender(RoomMessage message, String text) {
        String name = message.getSenderName();
        // An empty name returns the text alone; the name "host" and the text "hi" give "host: hi".
        return name.isEmpty() ? text : name + ": " + text;
    }
}
