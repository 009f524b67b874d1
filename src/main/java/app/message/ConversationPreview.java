package app.message;

/** What the conversation list shows for a message: the preview text and its color. */
public final class ConversationPreview {
    public final AppMessage message;
    public CharSequence previewText = "";
    public int previewColor;

    public ConversationPreview(AppMessage message) {
        this.message = message;
    }

    /** Replaces the preview with unstyled text. */
    public void setPlainText(String text) {
        previewText = text;
    }
}
