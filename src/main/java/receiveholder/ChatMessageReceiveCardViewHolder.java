package receiveholder;

import android.text.TextUtils;

import app.message.MessageContent;

/**
 * A received card message: the card's content (attrs "cardMessage"), else the text; a tap opens the card's link.
 */
public final class ChatMessageReceiveCardViewHolder extends ReceiveLinkHolder {

    @Override
    CharSequence textOf(MessageContent content) {
        String card = content.getAttrsCopy().optJson("cardMessage").optString("content");
        return TextUtils.isEmpty(card) ? content.text : card;
    }
}
