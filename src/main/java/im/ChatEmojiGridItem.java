package im;

/**
 * One emoji cell of the chat emoji grid: the emoji text it shows and inserts.
 */
public final class ChatEmojiGridItem {
    public interface Factory {
        ChatEmojiGridItem create(String text);
    }

    public static final Factory FACTORY = ChatEmojiGridItem::new;

    public final String text;

    public ChatEmojiGridItem(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
