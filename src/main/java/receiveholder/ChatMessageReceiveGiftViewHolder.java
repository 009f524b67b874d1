package receiveholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvovik.amo.R;

import appengine.AppResources;

import app.chat.holder.BaseChatMessageHolder;
import app.chat.message2.ChatMessageItem;
import app.message.MessageContent;

/**
 * A received gift message: its text, or "[Gift received]" when it has none.
 */
public final class ChatMessageReceiveGiftViewHolder extends BaseChatMessageHolder<ChatMessageItem> {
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
            text.setText(TextUtils.isEmpty(content.text) ? AppResources.getString(R.string.main_message_last_content_gift_receive) : content.text);
        }
    }
}
