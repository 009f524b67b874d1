package app.chat.holder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obvovik.amo.R;
import com.obvovik.base.model.User;

import app.chat.message2.ChatMessageItem;
import chathandler.ChatMessageLongClickListener;
import ui.ViewUtils;

/**
 * Base of the chat list's message holders. The subclass names its layout; createView inflates it,
 * and showData binds one item, first calling bindData, which keeps the item and shows the sender's
 * avatar (chat_message_avatar) and name (chat_message_name) where the layout has them.
 */
public abstract class BaseChatMessageHolder<T> {
    protected View mCurrentView;
    protected T itemData;
    protected int position = -1;

    public abstract int getLayoutId();

    public View createView(LayoutInflater layoutInflater, ViewGroup parent) {
        mCurrentView = layoutInflater.inflate(getLayoutId(), parent, false);
        return mCurrentView;
    }

    public abstract void showData(int position, T data);

    /** Keeps position and item for later callbacks and binds the sender's avatar and name. */
    public void bindData(int position, T item) {
        this.position = position;
        this.itemData = item;
        if (mCurrentView == null) {
            return;
        }
        ViewUtils.bindItem(mCurrentView, item);
        if (!(item instanceof ChatMessageItem)) {
            return;
        }
        View bubble = mCurrentView.findViewById(R.id.chat_message_text);
        if (bubble != null) {
            // a message's text opens the message menu on a long press
            ViewUtils.bindItem(bubble, item);
            bubble.setOnLongClickListener(ChatMessageLongClickListener.INSTANCE);
        }
        User sender = ((ChatMessageItem) item).getSender();
        ImageView avatar = mCurrentView.findViewById(R.id.chat_message_avatar);
        if (avatar != null) {
            Glide.with(avatar).load(sender.getAvatar()).into(avatar);
            ViewUtils.bindItem(avatar, item);
        }
        TextView name = mCurrentView.findViewById(R.id.chat_message_name);
        if (name != null) {
            String remark = ((ChatMessageItem) item).getRemark();
            name.setText(TextUtils.isEmpty(remark) ? sender.getName() : remark);
        }
    }

    public void bindBaseData(int position, T item) {
        bindData(position, item);
    }

    /** The item bound last, or null before the first bind. */
    public T getItem() {
        return itemData;
    }

    public int getPosition() {
        return position;
    }

    public void onViewAttackedFromWindow() {
    }

    public void onViewDetachedFromWindow() {
    }

    /** The holder is about to show another item. */
    public void recycled() {
    }
}
