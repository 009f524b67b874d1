package app.photoparsers;

import app.function2.ThrowingFunction;
import app.profilephotos.PhotoItem;

/** Turns one entry of a "photos" JSON array (the photo url) into a PhotoItem. */
public final class PhotoItemParser implements ThrowingFunction<Object, PhotoItem> {
    public static final PhotoItemParser PARSER = new PhotoItemParser();

    private PhotoItemParser() {
    }

    @Override
    public PhotoItem apply(Object value) {
        return new PhotoItem(value == null ? "" : value.toString());
    }
}
