package commonholder;

import com.obvovik.amo.R;

import app.chat.holder.BaseChatMessageHolder;
import chatitem.ChatMessageBaseItem;

/**
 * The loading row at the top of the chat list (view type 12) while older messages load; its
 * layout is a spinner and it binds nothing.
 */
public final class ChatMessageLoadingViewHolder extends BaseChatMessageHolder<ChatMessageBaseItem> {
    @Override
    public int getLayoutId() {
        return R.layout.item_chat_loading;
    }

    @Override
    public void showData(int position, ChatMessageBaseItem data) {
        bindData(position, data);
    }
}
