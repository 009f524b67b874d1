/*
 * Renders a message's displayTime as a time label whose pattern widens with distance from today.
 * showData binds the base item first, then writes the string from format into the view found in
 * createView.
 */
package commonholder;

import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvovik.amo.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.chat.holder.BaseChatMessageHolder;
import chatitem.ChatMessageBaseItem;

/**
 * The time row of the chat list (view type 0) above a new stretch of messages: "HH:mm" for
 * today, "MM-dd HH:mm" this year, else "yyyy-MM-dd HH:mm".
 */
public final class ChatMessageTimeViewHolder extends BaseChatMessageHolder<ChatMessageBaseItem> {
    private TextView time;

    @Override
    public int getLayoutId() {
        return R.layout.item_chat_time;
    }

    @Override
    public View createView(LayoutInflater layoutInflater, ViewGroup parent) {
        View view = super.createView(layoutInflater, parent);
        time = view.findViewById(R.id.chat_message_time);
        return view;
    }

    @Override
    public void showData(int position, ChatMessageBaseItem data) {
        bindData(position, data);
        if (time != null) {
            time.setText(format(data.getMessage().displayTime));
        }
    }

    /**
     * The pattern is picked by two checks: DateUtils.isToday against the device clock, then a year
     * comparison in the default time zone. A new SimpleDateFormat is built on each call, so no
     * formatter state is shared between calls or threads.
     */
    static String format(long millis) {
        String pattern;
        if (DateUtils.isToday(millis)) {
            pattern = "HH:mm";
        } else {
            Calendar then = Calendar.getInstance();
            then.setTimeInMillis(millis);
            // Only the year field is compared. A message from 31 December of last year, viewed on
            // 1 January, therefore gets the full "yyyy-MM-dd HH:mm" pattern even though it was
            // yesterday.
            boolean thisYear = then.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR);
            pattern = thisYear ? "MM-dd HH:mm" : "yyyy-MM-dd HH:mm";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
