package reporting;

import android.content.Context;
import android.util.Log;

import appengine.AppResources;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps collected log events on disk until they can be sent: each persist appends one batch to the
 * batches already stored in the app's files folder.
 */
public final class EventStore {
    public static final String FILE_NAME = "AppEventsLogger.persistedevents";
    private static final String TAG = "EventStore";

    private EventStore() {
    }

    /** Appends the batch; null is ignored, and a batch that cannot be serialized is logged and dropped. */
    public static synchronized void persist(Object events) {
        if (events == null) {
            return;
        }
        if (!(events instanceof Serializable)) {
            Log.w(TAG, "cannot persist " + events.getClass().getName());
            return;
        }
        Context context = AppResources.getAppContext();
        if (context == null) {
            return;
        }
        File file = new File(context.getFilesDir(), FILE_NAME);
        List<Object> batches = read(file);
        batches.add(events);
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(new ArrayList<>(batches));
        } catch (IOException e) {
            Log.w(TAG, "persist failed", e);
        }
    }

    @SuppressWarnings("unchecked")
    private static List<Object> read(File file) {
        if (!file.isFile()) {
            return new ArrayList<>();
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            Object stored = in.readObject();
            if (stored instanceof List) {
                return new ArrayList<>((List<Object>) stored);
            }
        } catch (IOException | ClassNotFoundException e) {
            Log.w(TAG, "stored events unreadable, starting over", e);
        }
        return new ArrayList<>();
    }
}
