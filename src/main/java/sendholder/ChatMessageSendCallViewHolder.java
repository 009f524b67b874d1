package sendholder;

import android.text.TextUtils;

import app.message.MessageContent;

/**
 * Chat row of a call the user made: the call text, else its length.
 */
public final class ChatMessageSendCallViewHolder extends SendBubbleHolder {

    @Override
    CharSequence textOf(MessageContent payload) {
        return TextUtils.isEmpty(payload.text) && payload.duration > 0 ? formatDuration(payload.duration) : payload.text;
    }
}
