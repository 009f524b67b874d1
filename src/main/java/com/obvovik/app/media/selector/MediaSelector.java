package com.obvovik.app.media.selector;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.obvovik.app.event.media.mediaselector.MediaSelectorResultEvent;
import com.obvovik.media.matisse.internal.entity.SelectionItem;
import com.obvovik.media.matisse.internal.entity.SelectionResult;
import com.obvovik.media.matisse.ui.MatisseActivity;

import appengine.BackendFactory;

/**
 * Opens the media picker (MatisseActivity) over the current activity and posts what was picked
 * as a MediaSelectorResultEvent carrying the request's fromType (and toUid), so each screen can
 * pick out the answers to its own request. type is "image" when only images were picked,
 * "video" when only videos, "media" otherwise. With no current activity nothing opens.
 */
public final class MediaSelector {
    public static final MediaSelector instance = new MediaSelector();

    private int fromType;
    private String toUid;
    private boolean original;

    private MediaSelector() {
    }

    public static MediaSelector getInstance() {
        return instance;
    }

    /** Up to maxCount images (imageOnly) or images and videos; original is passed on in the result. */
    public void select(int maxCount, boolean imageOnly, int fromType, boolean original) {
        open(maxCount, imageOnly ? MatisseActivity.FILTER_IMAGE : MatisseActivity.FILTER_ALL, 0L,
                fromType, null, original);
    }

    public void selectMedia(int maxCount, boolean imageOnly, int fromType, boolean original) {
        select(maxCount, imageOnly, fromType, original);
    }

    /** One video no longer than maxDurationMs, for toUid. */
    public void showVideoSelectorDialog(long maxDurationMs, int fromType, String toUid) {
        open(1, MatisseActivity.FILTER_VIDEO, maxDurationMs, fromType, toUid, false);
    }

    /** One image for toUid; original is passed on in the result. */
    public void showImageSelectorDialog(boolean original, int fromType, String toUid) {
        open(1, MatisseActivity.FILTER_IMAGE, 0L, fromType, toUid, original);
    }

    /** One picture (imageOnly) or video from the album, answered with fromType 2. */
    public void openAlbum(boolean imageOnly) {
        open(1, imageOnly ? MatisseActivity.FILTER_IMAGE : MatisseActivity.FILTER_ALL, 0L, 2, null, false);
    }

    private void open(int maxCount, int filter, long maxDurationMs, int fromType, String toUid, boolean original) {
        if (maxCount <= 0) {
            return;
        }
        FragmentActivity activity = BackendFactory.getInstance().getFragment();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        synchronized (this) {
            this.fromType = fromType;
            this.toUid = toUid;
            this.original = original;
        }
        Intent intent = new Intent(activity, MatisseActivity.class);
        intent.putExtra(MatisseActivity.EXTRA_MAX_SELECTABLE, maxCount);
        intent.putExtra(MatisseActivity.EXTRA_MEDIA_FILTER, filter);
        intent.putExtra(MatisseActivity.EXTRA_VIDEO_MAX_DURATION, maxDurationMs);
        activity.startActivityForResult(intent, MatisseActivity.REQUEST_CODE);
    }

    /** Called by the picker with the user's choice; posts it for the last request. */
    public void onMediaSelected(SelectionResult result) {
        int requestFromType;
        String requestToUid;
        boolean requestOriginal;
        synchronized (this) {
            requestFromType = fromType;
            requestToUid = toUid;
            requestOriginal = original;
        }
        boolean allImages = true;
        boolean allVideos = true;
        for (SelectionItem item : result.items) {
            allImages &= item.isImage();
            allVideos &= item.isVideo();
        }
        String type = allImages ? "image" : allVideos ? "video" : "media";
        new MediaSelectorResultEvent(type, requestFromType, result, requestOriginal, requestToUid).post();
    }
}
