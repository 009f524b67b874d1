package com.obvovik.media.matisse.internal.entity;

import android.net.Uri;

/** A media album (a MediaStore bucket), or the "all media" album with id ALBUM_ID_ALL. */
public class Album {
    public static final String ALBUM_ID_ALL = String.valueOf(-1);

    public final String id;
    public final Uri coverUri;
    public final String displayName;
    public long count;

    public Album(String id, Uri coverUri, String displayName, long count) {
        this.id = id;
        this.coverUri = coverUri;
        this.displayName = displayName;
        this.count = count;
    }

    public boolean isAllMedia() {
        return ALBUM_ID_ALL.equals(id);
    }
}
