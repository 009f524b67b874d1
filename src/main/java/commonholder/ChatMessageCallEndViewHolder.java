/*
 * Shows one call-end message as plain text. createView keeps the text view found in the layout
 * built by the parent class. showData runs the base bindData first, then writes the payload text
 * into that view.
 */
package commonholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvovik.amo.R;

import app.chat.holder.BaseChatMessageHolder;
import chatitem.ChatMessageBaseItem;

/**
 * The call-ended row of the chat list (view type 17), e.g. the call's duration: the message text.
 */
public final class ChatMessageCallEndViewHolder extends BaseChatMessageHolder<ChatMessageBaseItem> {
    private TextView text;

    @Override
    public int getLayoutId() {
        return R.layout.item_chat_call_end;
    }

    @Override
    public View createView(LayoutInflater layoutInflater, ViewGroup parent) {
        View view = super.createView(layoutInflater, parent);
        text = view.findViewById(R.id.chat_message_text);
        return view;
    }

    @Override
    public void showData(int position, ChatMessageBaseItem data) {
        bindData(position, data);
        // text is null when the layout has no chat_message_text view. The row then shows no text
        // of its own, although bindData has already run.
        if (text != null) {
            text.setText(data.getMessage().payload.text);
        }
    }
}
