package receiveholder;

/**
 * A received video: a frame of the video (local copy first, else its url).
 */
public final class ChatMessageReceiveVideoViewHolder extends ReceiveImageHolder {
}
