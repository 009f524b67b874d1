/*
 * Runs one of four deferred loads, chosen by a type code, and returns the result to whoever
 * submits the callable. Type 0 converts a TextureBufferImpl to I420. Type 1 does its work under
 * the target's lock and returns null. Type 2 asks a ServiceProvider for its "firebase" entry. Any
 * other code reads a JSON file into parsed state.
 */
package com.bytedance.realx.video;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

import services.ServiceProvider;
import storage.JsonStateParser;
import storage.LocalFileReader;

public final class FileLoadCallable implements Callable {
    public final Object target;
    public final int type;

    public FileLoadCallable(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException {
        int i = this.type;
        if (i == 0) {
            return TextureBufferImpl.convertToI420((TextureBufferImpl) this.target);
        }
        if (i == 1) {
            com.google.firebase.heartbeatinfo.a_2 heartBeat = (com.google.firebase.heartbeatinfo.a_2) this.target;
            synchronized (heartBeat) {
                // Passes the current time in milliseconds and c.get().a() to h on a.get(), all
                // while holding the target's monitor.
                heartBeat.a.get().h(System.currentTimeMillis(), heartBeat.c.get().a());
            }
            return null;
        }
        if (i != 2) {
            LocalFileReader reader = (LocalFileReader) this.target;
            // Loads that lock the same reader run one at a time. The buffer is sized by
            // available(), and its bytes are decoded as UTF-8 before parsing.
            synchronized (reader) {
                FileInputStream stream = null;
                try {
                    stream = reader.context.openFileInput(reader.fileName);
                    int available = stream.available();
                    byte[] bytes = new byte[available];
                    stream.read(bytes, 0, available);
                    String json = new String(bytes, "UTF-8");
                    return JsonStateParser.parse(new JSONObject(json));
                } catch (JSONException | FileNotFoundException e) {
                    // A missing or malformed file yields no stored state.
                    return null;
                } finally {
                    // The stream is closed on every path, including the null return. An
                    // IOException other than FileNotFoundException propagates out of call.
                    if (stream != null) {
                        stream.close();
                    }
                }
            }
        }
        return ((ServiceProvider) this.target).get("firebase");
    }
}
