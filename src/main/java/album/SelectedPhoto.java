package album;

/** A photo chosen by the user, by its path or uri text. */
public final class SelectedPhoto {
    public final String path;

    public SelectedPhoto(String path) {
        this.path = path;
    }
}
