package itemfactory;

import app.chat.message2.GiftItem;
import message.GifMessage;
import message.GiftMessage;
import message.EmptyMessageB;
import app.chat.message2.LinkTextItem;
import app.chat.message2.MediaItem;
import app.chat.message2.PhotoItem;
import app.chat.message2.PictureItem;
import app.chat.message2.PrivatePhotoItem;
import app.chat.message2.RedPacketItem;
import app.chat.message2.SystemItem;
import app.message.AppMessage;
import chatitem.ChatMessageBaseItem;
import message.ImageMessage;
import message.LantaRenShareMessage;
import message.MediaMessage;
import message.RewardMessage;
import userdata.UserData;

import km.VoiceChatData;

/**
 * Picks the chat row for a message by its payload type: 1000 text (sent by the user, or linked
 * text from others),
 * 1001 image (the user's own, or a photo from others), 1007 gif, 1002 audio (sent by the user, or from others), 1003 gift, 1005 video, 1010 red packet, 12001 private
 * media, 10015 voice call record, 10128 shared party room, 10117 deep-relationship gift with its card (the user's own); any
 * other type is shown as a system row.
 */
public final class MessageItemFactory {
    private MessageItemFactory() {
    }

    public static ChatMessageBaseItem create(AppMessage message) {
        int type = message.payload != null ? message.payload.type : 0;
        switch (type) {
            case 1:
                // a system tip of this device (MessageEventHandler.insertLocalMessage): its own row
                return messagefactory.MessageItemFactory.create(message);
            case 1000:
                if (UserData.instance.isCurrentUser(message.senderUid)) {
                    return new RewardMessage(message);
                }
                return new LinkTextItem(message);
            case 1001:
                if (UserData.instance.isCurrentUser(message.senderUid)) {
                    return new ImageMessage(message);
                }
                return new PrivatePhotoItem(message);
            case 1007:
                if (UserData.instance.isCurrentUser(message.senderUid)) {
                    return new GifMessage(message);
                }
                return new PhotoItem(message);
            case 1002:
                if (UserData.instance.isCurrentUser(message.senderUid)) {
                    return new MediaMessage(message);
                }
                return new MediaItem(message);
            case 1003:
                if (UserData.instance.isCurrentUser(message.senderUid)) {
                    return new EmptyMessageB(message);
                }
                return new GiftItem(message);
            case 1005:
                return new PictureItem(message);
            case 1010:
                return new RedPacketItem(message);
            case 12001:
                return new PrivatePhotoItem(message);
            case 10015:
                return new VoiceChatData(message);
            case 10117:
                if (UserData.instance.isCurrentUser(message.senderUid)) {
                    return new GiftMessage(message);
                }
                return new SystemItem(message);
            case 10128:
                return new LantaRenShareMessage(message);
            default:
                return new SystemItem(message);
        }
    }
}
