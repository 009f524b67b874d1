package receiveholder;

import android.text.TextUtils;

import com.obvovik.amo.R;

import appengine.AppResources;

import app.message.MessageContent;

/**
 * A received call record: its text, or "[Voice call]" when it has none.
 */
public final class ChatMessageReceiveCallViewHolder extends ReceiveTextHolder {

    @Override
    CharSequence textOf(MessageContent content) {
        return TextUtils.isEmpty(content.text) ? AppResources.getString(R.string.main_message_last_content_call) : content.text;
    }
}
