package model;

/**
 * One image of a user's feed on the home page, by its URL.
 */
public final class FeedImage {
    public final String url;

    public FeedImage(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "FeedImage{" + url + '}';
    }
}
