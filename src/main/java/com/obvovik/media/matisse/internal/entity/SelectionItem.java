package com.obvovik.media.matisse.internal.entity;

import com.obvovik.media.matisse.MimeType;

import java.io.Serializable;

/** One picked media file: its path (a file path, or the content uri when none is known) and MIME type. */
public class SelectionItem implements Serializable {
    public final long id;
    public final String path;
    public final String mimeType;
    /** Length of a video in milliseconds; 0 for images. */
    public final long duration;

    public SelectionItem(long id, String path, String mimeType, long duration) {
        this.id = id;
        this.path = path;
        this.mimeType = mimeType;
        this.duration = duration;
    }

    public boolean isImage() {
        return MimeType.isImage(mimeType);
    }

    public boolean isVideo() {
        return MimeType.isVideo(mimeType);
    }
}
