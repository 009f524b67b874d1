/*
 * Event that carries the outcome of a media selection, with the selected paths sorted by kind
 * during construction. Every constructor adds each item's path to mediaPathList in the original
 * order and also puts that path into at most one of the GIF, image and video lists.
 */
package com.obvovik.app.event.media.mediaselector;

import com.obvovik.base.event.BaseEvent;
import com.obvovik.media.matisse.MimeType;
import com.obvovik.media.matisse.internal.entity.SelectionItem;
import com.obvovik.media.matisse.internal.entity.SelectionResult;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import app.util5.ObservableLists;

public class MediaSelectorResultEvent extends BaseEvent {
    public final List<String> gifPathList;
    public final List<String> imagePathList;
    public boolean isCamera;
    public final String type;
    public final int fromType;
    public final List<String> mediaPathList;
    public final boolean original;
    public final SelectionResult result;
    public String toUid;
    public final List<String> videoPathList;

    /**
     * The order of the checks decides the list: an item whose MIME type equals the GIF type goes
     * to gifPathList and is never also added as an image. Items that are neither image nor video
     * stay only in mediaPathList.
     */
    private void convertItemListToPathList() {
        for (SelectionItem item : this.result.items) {
            String uri = item.path;
            this.mediaPathList.add(uri);
            if (item.mimeType != null && Intrinsics.areEqual(item.mimeType, MimeType.GIF.toString())) {
                this.gifPathList.add(uri);
            } else if (item.isImage()) {
                this.imagePathList.add(uri);
            } else if (item.isVideo()) {
                this.videoPathList.add(uri);
            }
        }
    }

    /**
     * The lists must exist before convertItemListToPathList runs, because it appends to them;
     * isCamera is false here.
     */
    public MediaSelectorResultEvent(String type, int fromType, SelectionResult result, boolean original) {
        this.isCamera = false;
        this.mediaPathList = new ArrayList();
        this.imagePathList = new ArrayList();
        this.gifPathList = new ArrayList();
        this.videoPathList = new ArrayList();
        this.type = type;
        this.fromType = fromType;
        this.result = result;
        this.original = original;
        convertItemListToPathList();
    }

    public MediaSelectorResultEvent(String type, int fromType, SelectionResult result, boolean original, String toUid) {
        this(type, fromType, result, original);
        this.toUid = toUid;
    }

    /**
     * Repeats the base setup instead of delegating, then sets isCamera from the argument before
     * the paths are split.
     */
    public MediaSelectorResultEvent(String type, int fromType, SelectionResult result, boolean original, boolean isCamera) {
        this.isCamera = false;
        this.mediaPathList = new ArrayList();
        this.imagePathList = new ArrayList();
        this.gifPathList = new ArrayList();
        this.videoPathList = new ArrayList();
        this.type = type;
        this.fromType = fromType;
        this.result = result;
        this.original = original;
        this.isCamera = isCamera;
        convertItemListToPathList();
    }

    /**
     * True when no path was collected, for example when the selection result held no items.
     */
    public boolean isMediaEmpty() {
        return ObservableLists.isNullOrEmpty(this.mediaPathList);
    }
}
