package receiveholder;

import android.text.TextUtils;

import com.obvovik.amo.R;

import appengine.AppResources;

import app.message.MessageContent;

/**
 * A received gift message: its text, or "[Gift received]" when it has none.
 */
public final class ChatMessageReceiveGiftViewHolder extends ReceiveTextHolder {

    @Override
    CharSequence textOf(MessageContent content) {
        return TextUtils.isEmpty(content.text) ? AppResources.getString(R.string.main_message_last_content_gift_receive) : content.text;
    }
}
