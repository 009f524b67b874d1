package commonholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvovik.amo.R;

import app.chat.holder.BaseChatMessageHolder;
import chatitem.ChatMessageBaseItem;

/**
 * A call tip row of the chat list (view type 16), e.g. a missed or declined call: the message text.
 */
public final class ChatMessageCallTipViewHolder extends BaseChatMessageHolder<ChatMessageBaseItem> {
    private TextView text;

    @Override
    public int getLayoutId() {
        return R.layout.item_chat_call_tip;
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
        if (text != null) {
            text.setText(data.getMessage().payload.text);
        }
    }
}
