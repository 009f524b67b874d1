package receiveholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvovik.amo.R;

import app.chat.holder.BaseChatMessageHolder;
import app.chat.message2.ChatMessageItem;
import app.message.MessageContent;

/**
 * A received deep-relationship gift note: its text in a bubble.
 */
public final class ChatMessageReceiveDeepGiftTextViewHolder extends BaseChatMessageHolder<ChatMessageItem> {
    private TextView text;

    @Override
    public int getLayoutId() {
        return R.layout.item_chat_receive_text_with_translate;
    }

    @Override
    public View createView(LayoutInflater layoutInflater, ViewGroup parent) {
        View view = super.createView(layoutInflater, parent);
        text = view.findViewById(R.id.chat_message_text);
        View translate = view.findViewById(R.id.groupTranslate);
        if (translate != null) {
            translate.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void showData(int position, ChatMessageItem data) {
        bindData(position, data);
        if (text != null) {
            MessageContent content = data.getMessage().payload;
            text.setText(content.text);
        }
    }
}
