/*
 * Value holder for a video's path, thumbnail path, duration and thumbnail size. Its factory
 * renders a micro-size thumbnail, writes it as a JPEG at quality 80 to a file from FileHelper, and
 * records the thumbnail's width and height. The factory returns null when no frame can be
 * extracted or when writing fails.
 */
package app.media;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import storage.FileHelper;

public final class VideoThumbnail {
    public final String path; // 原视频文件路径
    public final String thumbnailPath; // 缩略图路径
    public final int durationSeconds;
    public final int width;
    public final int height;

    public VideoThumbnail(String path, int durationSeconds, String thumbnailPath, int width, int height) {
        this.path = path;
        this.durationSeconds = durationSeconds;
        this.thumbnailPath = thumbnailPath;
        this.width = width;
        this.height = height;
    }

    public static VideoThumbnail create(String path, long duration) {
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MICRO_KIND);
        if (bitmap == null) {
            return null;
        }
        File file = FileHelper.createFile(1);
        try {
            FileOutputStream outputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
            String thumbnailPath = file.getAbsolutePath();
            // The duration is taken in milliseconds and cut to whole seconds, with a floor of 1.
            // For example, 2500 gives 2, and 400 gives 0, which is raised to 1.
            int durationSeconds = (int) (duration / 1000);
            if (durationSeconds <= 0) {
                durationSeconds = 1;
            }

            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            bitmap.recycle();
            outputStream.close();
            return new VideoThumbnail(path, durationSeconds, thumbnailPath, width, height);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
