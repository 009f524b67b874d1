package album;

/** A photo picked from the album, by its file path. */
public final class PhotoItem {
    public final String path;

    public PhotoItem(String path) {
        this.path = path;
    }
}
