/*
 * Binds one suggestion's text to a row and turns a tap into an event. The click listener reads the
 * item field when the tap happens, not when the view is built. A recycled row therefore always
 * posts the suggestion bound last, not the one it first showed.
 */
package commonholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvovik.amo.R;
import com.obvovik.app.event.chat.AutoFillTextClickEvent;
import com.obvovik.app.feature.chat.model.ChatAutoFillItem;

import ek.BaseViewHolder2;

/**
 * A quick-reply suggestion above the chat input: shows its text; a tap posts
 * AutoFillTextClickEvent with the text and its type.
 */
public final class ChatAutoFillViewHolder extends BaseViewHolder2<ChatAutoFillItem> {
    private TextView text;
    private ChatAutoFillItem item;

    @Override
    public View createView(LayoutInflater layoutInflater, ViewGroup parent) {
        View view = layoutInflater.inflate(R.layout.item_chat_auto_fill_text, parent, false);
        text = view.findViewById(R.id.tv_text);
        view.setOnClickListener(v -> {
            // A tap before the first showData finds item null and posts nothing.
            if (item != null) {
                new AutoFillTextClickEvent(item.getText(), item.getType()).post();
            }
        });
        return view;
    }

    @Override
    public void showData(int position, ChatAutoFillItem itemData) {
        item = itemData;
        if (text != null) {
            text.setText(itemData.getText());
        }
    }
}
