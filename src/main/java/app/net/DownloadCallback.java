/*
 * Writes an OkHttp response body to the DownloadTask's filePath and reports the outcome through
 * the task's listener, which both methods cast to FileTaskEntry. A network failure, or any
 * throwable while writing, goes to the entry's task onError. A full write goes to onSuccess with
 * the entry's own file. With a null listener, both outcomes go unreported.
 */
package app.net;

import app.ui2.FileTaskEntry;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

import java.io.File;
import java.io.IOException;

public final class DownloadCallback implements Callback {
    public final DownloadTask task;

    public DownloadCallback(DownloadTask downloadTask) {
        this.task = downloadTask;
    }

    @Override
    public final void onFailure(Call call, IOException iOException) {
        DownloadTask.DownloadListener downloadListener = this.task.listener;
        if (downloadListener != null) {
            FileTaskEntry fileTaskEntry = (FileTaskEntry) downloadListener;
            iOException.printStackTrace();
            fileTaskEntry.task.onError(iOException);
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        DownloadTask.DownloadListener downloadListener;
        try {
            BufferedSource source = response.body().source();
            File file = new File(this.task.filePath);
            // The old file is deleted and a new empty one created so the body replaces earlier
            // content instead of being added to it; missing parent directories are made first.
            file.delete();
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            file.createNewFile();
            BufferedSink sink = Okio.buffer(Okio.sink(file));
            source.readAll(sink);
            sink.flush();
            sink.close();
            source.close();
            downloadListener = this.task.listener;
            if (downloadListener != null) {
                FileTaskEntry fileTaskEntry = (FileTaskEntry) downloadListener;
                // Success reports fileTaskEntry.file, not a File built from task.filePath, so both
                // must name the same path for the caller to see the written data.
                fileTaskEntry.task.onSuccess(fileTaskEntry.file);
            }
        } catch (Throwable th) {
            DownloadTask.DownloadListener downloadListener2 = this.task.listener;
            if (downloadListener2 != null) {
                FileTaskEntry fileTaskEntry2 = (FileTaskEntry) downloadListener2;
                th.printStackTrace();
                fileTaskEntry2.task.onError(th);
            }
        } finally {
            // The response is closed on every path, including after a failed write.
            response.close();
        }
    }
}
