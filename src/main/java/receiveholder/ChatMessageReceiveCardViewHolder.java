package receiveholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvovik.amo.R;

import route.RouteManager;

import app.chat.holder.BaseChatMessageHolder;
import app.chat.message2.ChatMessageItem;
import app.message.MessageContent;

/**
 * A received card message: the card's content (attrs "cardMessage"), else the text; a tap opens the card's link.
 */
public final class ChatMessageReceiveCardViewHolder extends BaseChatMessageHolder<ChatMessageItem> {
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
        if (text != null) {
            text.setOnClickListener(v -> {
                ChatMessageItem item = getItem();
                String url = item == null ? null : item.getMessage().payload.url;
                if (!TextUtils.isEmpty(url)) {
                    RouteManager.instance.open(v.getContext(), url);
                }
            });
        }
        return view;
    }

    @Override
    public void showData(int position, ChatMessageItem data) {
        bindData(position, data);
        if (text != null) {
            MessageContent content = data.getMessage().payload;
            text.setText(cardText(content));
        }
    }

    private static String cardText(MessageContent content) {
        String card = content.getAttrsCopy().optJson("cardMessage").optString("content");
        return TextUtils.isEmpty(card) ? content.text : card;
    }
}
