package panel;

/**
 * One entry of the chat's "more" panel: its kind, icon, label and what a tap does.
 */
public final class PanelItem {
    public final String type;
    public final int iconRes;
    public final String title;
    public final Runnable action;

    public PanelItem(String type, int iconRes, String title, Runnable action) {
        this.type = type;
        this.iconRes = iconRes;
        this.title = title;
        this.action = action;
    }
}
