/*
 * Uploads a batch of files one after another on the calling thread and returns the results in a
 * list. upload reports that list, or the first failure, through a callback.
 */
package app.upload;

import callback.CallCallback;
import com.obvovik.app.util.upload.UploadCategory;
import com.obvovik.base.utils.upload.UploadTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Callable;

public final class MediaUploadTask implements Callable {

    public final Collection filePaths;

    public final UploadCategory category;

    public final String mediaType;

    public final String chatId;

    public final int count;

    public MediaUploadTask(Collection filePaths, UploadCategory category, String mediaType, String chatId, int count) {
        this.filePaths = filePaths;
        this.category = category;
        this.mediaType = mediaType;
        this.chatId = chatId;
        this.count = count;
    }

    @Override
    public final Object call() throws Exception {
        Collection filePaths = this.filePaths;
        UploadCategory category = this.category;
        String mediaType = this.mediaType;
        String chatId = this.chatId;
        int count = this.count;
        ArrayList dataList = new ArrayList(filePaths.size());
        for (String path : (Collection<String>) filePaths) {
            dataList.add(new UploadTask(path, category, mediaType, chatId, count).upload());
        }
        return dataList;
    }

    /**
     * Runs the uploads on the calling thread and hands the list of uploaded urls, or the failure,
     * to the callback.
     */
    public final void upload(CallCallback callback) {
        Object urls;
        try {
            urls = call();
        } catch (Exception e) {
            callback.onError(e);
            return;
        }
        // Called outside the try, so an exception thrown by onSuccess reaches the caller instead
        // of onError.
        callback.onSuccess(urls);
    }

}
