/*
 * Reads a local video file's duration in seconds through Android's MediaMetadataRetriever. It
 * returns 0 when the file is absent or the metadata cannot be read, and releases the retriever in
 * every case.
 */
package app.util5;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

public final class MediaUtils {
    
    public final static int NONE   = 0;
    
    static {
        Environment.getExternalStorageDirectory().toString();
        String separator = File.separator;
    }
    
    public static long getVideoDurationSeconds(Context context, String filePath) {
        File file = new File(filePath);
        if (!file.exists()) return 0;
        
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        long duration = 0;
        try {
            retriever.setDataSource(context, Uri.fromFile(file));
            String durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // If the duration entry is missing, parseLong throws. The catch below swallows that,
            // so duration stays 0.
            duration = Long.parseLong(durationStr);
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Metadata reports milliseconds, and integer division truncates, so 2999 ms gives 2.
        return duration / 1000;
    }
    
}
