package chatmessage;

import app.chat.message3.MessageSizes;
import media.MediaSize;

/**
 * Bubble size of an image in the chat list, by the rule of {@link MessageSizes}: the long side is
 * 144dp, the short side follows the aspect ratio. Unknown sizes give a square bubble.
 */
public final class MediaUtil {
    private MediaUtil() {
    }

    public static int width(MediaSize size) {
        return MessageSizes.INSTANCE.computeWidth(size == null ? new MediaSize(0, 0) : size);
    }

    public static int height(MediaSize size) {
        return MessageSizes.INSTANCE.computeHeight(size == null ? new MediaSize(0, 0) : size);
    }
}
