package app.net;

import app.ui2.FileTaskEntry;
import b00.d_2;
import b00.e_2;
import b00.y_2;
import o00.g_2;
import o00.h_2;
import o00.o_2;
import o00.t_2;

import java.io.File;
import java.io.IOException;

/**
 * Both paths cast the task's listener to FileTaskEntry, so any listener set on a DownloadTask must
 * be one, or the cast throws.
 */
public final class DownloadCallback implements e_2 {
    public final DownloadTask task;

    public DownloadCallback(DownloadTask downloadTask) {
        this.task = downloadTask;
    }

    @Override
    public final void b(d_2 call, IOException iOException) {
        DownloadTask.DownloadListener downloadListener = this.task.listener;
        if (downloadListener != null) {
            FileTaskEntry fileTaskEntry = (FileTaskEntry) downloadListener;
            iOException.printStackTrace();
            fileTaskEntry.task.onError(iOException);
        }
    }

    @Override
    public final void a(d_2 call, y_2 response) {
        DownloadTask.DownloadListener downloadListener;
        try {
            h_2 source = response.h.source();
            File file = new File(this.task.filePath);
            file.delete();
            // getParentFile() is null for a bare file name, so filePath must include a directory;
            // otherwise this throws and the catch below reports it.
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            file.createNewFile();
            g_2 sink = o_2.b(o_2.k(file));
            source.k(sink);
            ((t_2) sink).flush();
            source.close();
            downloadListener = this.task.listener;
            if (downloadListener != null) {
                FileTaskEntry fileTaskEntry = (FileTaskEntry) downloadListener;
                // Success reports the entry's own file, not a File built from task.filePath.
                fileTaskEntry.task.onSuccess(fileTaskEntry.file);
            }
        } catch (Throwable th) {
            DownloadTask.DownloadListener downloadListener2 = this.task.listener;
            if (downloadListener2 != null) {
                FileTaskEntry fileTaskEntry2 = (FileTaskEntry) downloadListener2;
                th.printStackTrace();
                fileTaskEntry2.task.onError(th);
            }
        }
    }
}
