package sendholder;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.chat.holder.BaseChatMessageHolder;
import app.chat.message2.ChatMessageItem;
import app.message.MessageContent;

/**
 * Chat row of a message the user sent, shown as text in a bubble. The row is built in code (res has
 * no layout for it): right-aligned, as for every message the user sent.
 */
abstract class SendBubbleHolder extends BaseChatMessageHolder<ChatMessageItem> {
    private TextView content;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View createView(LayoutInflater layoutInflater, ViewGroup parent) {
        float density = parent.getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setGravity(Gravity.END);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int pad = (int) (12 * density);
        row.setPadding(pad, pad / 2, pad, pad / 2);
        content = new TextView(parent.getContext());
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        content.setTextColor(Color.WHITE);
        content.setMaxWidth((int) (240 * density));
        content.setPadding(pad, pad * 2 / 3, pad, pad * 2 / 3);
        GradientDrawable bubble = new GradientDrawable();
        bubble.setCornerRadius(pad);
        bubble.setColor(Color.parseColor("#7B61FF"));
        content.setBackground(bubble);
        row.addView(content);
        mCurrentView = row;
        return row;
    }

    @Override
    public void showData(int position, ChatMessageItem data) {
        bindData(position, data);
        content.setText(textOf(data.getMessage().payload));
    }

    /** The bubble's text; the message's own text unless a kind shows something else. */
    CharSequence textOf(MessageContent payload) {
        return payload.text;
    }

    /** Seconds as m:ss, e.g. 75 gives 1:15. */
    static String formatDuration(int seconds) {
        return String.format(java.util.Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }
}
