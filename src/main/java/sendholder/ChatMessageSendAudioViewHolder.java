package sendholder;


import app.message.MessageContent;

/**
 * Chat row of a voice message the user sent: its length in seconds.
 */
public final class ChatMessageSendAudioViewHolder extends SendBubbleHolder {

    @Override
    CharSequence textOf(MessageContent payload) {
        return payload.duration + "\u2033";
    }
}
