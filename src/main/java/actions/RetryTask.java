package actions;

import android.view.View;

import app.chat.holder.BaseChatMessageHolder;
import app.list.controller.LoadMoreScrollListener;

/**
 * Click target that retries the work of a chat holder; kind 8 binds the holder's current item again,
 * which starts its translation anew; kind 11 is a list's load-more footer: a click loads the next
 * page again.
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
        if (kind == 11) {
            LoadMoreScrollListener listener = (LoadMoreScrollListener) target;
            listener.loadingMore = false;
            listener.loadMore();
            return;
        }
        BaseChatMessageHolder<Object> holder = (BaseChatMessageHolder<Object>) target;
        Object item = holder.getItem();
        if (item != null) {
            holder.showData(holder.getPosition(), item);
        }
    }
}
