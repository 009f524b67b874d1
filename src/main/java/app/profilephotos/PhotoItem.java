package app.profilephotos;

/** One photo of a user's profile (the avatar or an album photo), by its url. */
public final class PhotoItem {
    public final String url;

    public PhotoItem(String url) {
        this.url = url == null ? "" : url;
    }

    public String getUrl() {
        return url;
    }
}
