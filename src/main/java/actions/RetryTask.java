package actions;

import android.view.View;

import app.chat.holder.BaseChatMessageHolder;

/**
 * Click target that retries the work of a chat holder; kind 8 binds the holder's current item again,
 * which starts its translation anew.
 */
public final class RetryTask implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public RetryTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        BaseChatMessageHolder<Object> holder = (BaseChatMessageHolder<Object>) target;
        Object item = holder.getItem();
        if (item != null) {
            holder.showData(holder.getPosition(), item);
        }
    }
}
