package chatrow;

import media.MediaSize;

/**
 * Bubble size of an image message; same rule as chatmessage.MediaUtil.
 */
public final class MediaUtil {
    private MediaUtil() {
    }

    public static int getWidth(MediaSize size) {
        return chatmessage.MediaUtil.width(size);
    }

    public static int getHeight(MediaSize size) {
        return chatmessage.MediaUtil.height(size);
    }
}
