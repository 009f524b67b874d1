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
 * A received message shown as text in the received-text row (its translation part hidden).
 */
abstract class ReceiveTextHolder extends BaseChatMessageHolder<ChatMessageItem> {
    TextView text;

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
            text.setText(textOf(data.getMessage().payload));
        }
    }

    /** The row's text; the message's own text unless a kind shows something else. */
    CharSequence textOf(MessageContent content) {
        return content.text;
    }
}
