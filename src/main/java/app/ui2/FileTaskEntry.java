/*
 * Download listener that only holds an RxJava SingleEmitter together with the File it concerns,
 * with no callback bodies of its own.
 */
package app.ui2;

import java.io.File;

import app.net.DownloadTask;

import io.reactivex.SingleEmitter;

public final class FileTaskEntry implements DownloadTask.DownloadListener {
    public final File file;
    public final SingleEmitter task;

    public FileTaskEntry(SingleEmitter task, File file) {
        this.task = task;
        this.file = file;
    }
}
