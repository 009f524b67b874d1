/*
 * Stand-in for the Aliyun SLS Android producer SDK (com.aliyun.sls.android.producer, not served
 * by any registry): LogProducerClient takes records and keeps them instead of sending them. With
 * persistence on and a file path in the config, each record is appended to that file as one JSON
 * line (rolling over to path.1, path.2 ... when a file is full); otherwise it is kept in memory,
 * up to the config's maxBufferLimit. The callback is told the outcome of every record, on the
 * calling thread. Nothing goes over the network.
 */
package com.aliyun.sls.android.producer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class LogProducerClient {
    private final LogProducerConfig config;
    private final LogProducerCallback callback;
    private final List<String> kept = new ArrayList<>();
    private long keptBytes;

    public LogProducerClient(LogProducerConfig config, LogProducerCallback callback) {
        this.config = config;
        this.callback = callback;
    }

    public LogProducerResult addLog(Log log) {
        LogProducerResult result;
        String error = null;
        int size = 0;
        if (log == null || config == null) {
            result = LogProducerResult.LOG_PRODUCER_INVALID;
            error = "no log or no config";
        } else {
            byte[] line = (toJson(log) + "\n").getBytes(StandardCharsets.UTF_8);
            size = line.length;
            String path = config.persistentFilePath;
            synchronized (this) {
                if (config.persistent != 0 && path != null && !path.isEmpty()) {
                    try {
                        append(new File(path), line);
                        result = LogProducerResult.LOG_PRODUCER_OK;
                    } catch (IOException e) {
                        result = LogProducerResult.LOG_PRODUCER_WRITE_ERROR;
                        error = e.toString();
                    }
                } else if (config.maxBufferLimit > 0 && keptBytes + size > config.maxBufferLimit) {
                    result = LogProducerResult.LOG_PRODUCER_DROP_ERROR;
                    error = "buffer limit " + config.maxBufferLimit + " reached";
                } else {
                    kept.add(new String(line, 0, size - 1, StandardCharsets.UTF_8));
                    keptBytes += size;
                    result = LogProducerResult.LOG_PRODUCER_OK;
                }
            }
        }
        if (callback != null) {
            callback.onCall(result.code, UUID.randomUUID().toString(), error, size, size);
        }
        return result;
    }

    /** The record as stored: its fields, "__time__" in seconds, "__topic__" and the tags. */
    private String toJson(Log log) {
        JSONObject json = new JSONObject();
        try {
            json.put("__time__", log.createdAt / 1000L);
            if (config.topic != null) {
                json.put("__topic__", config.topic);
            }
            for (Map.Entry<String, String> tag : config.tagsSnapshot().entrySet()) {
                json.put("__tag__:" + tag.getKey(), tag.getValue());
            }
            for (Map.Entry<String, String> field : log.getContent().entrySet()) {
                if (field.getKey() != null) {
                    json.put(field.getKey(), field.getValue());
                }
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return json.toString();
    }

    private void append(File file, byte[] line) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        int maxSize = config.persistentMaxFileSize;
        if (maxSize > 0 && file.length() > 0 && file.length() + line.length > maxSize) {
            rollOver(file);
        }
        try (FileOutputStream out = new FileOutputStream(file, true)) {
            out.write(line);
            if (config.persistentForceFlush != 0) {
                out.getFD().sync();
            }
        }
    }

    /** Shifts path.i to path.(i+1), path to path.1, and drops what falls past the file count. */
    private void rollOver(File file) throws IOException {
        int count = Math.max(1, config.persistentMaxFileCount);
        File oldest = numbered(file, count - 1);
        if (oldest.exists() && !oldest.delete()) {
            throw new IOException("cannot delete " + oldest);
        }
        for (int i = count - 2; i >= 0; i--) {
            File from = numbered(file, i);
            if (from.exists() && !from.renameTo(numbered(file, i + 1))) {
                throw new IOException("cannot rename " + from);
            }
        }
    }

    private static File numbered(File file, int index) {
        return index == 0 ? file : new File(file.getPath() + "." + index);
    }
}
