/*
 * Stand-in for the Galravan camera SDK's JsonUtil (private beauty engine, not served): reads an
 * effect's JSON files and parses them with Gson.
 */
package com.galravan.camera.util;

import android.content.Context;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class JsonUtil {
    private static final JsonUtil INSTANCE = new JsonUtil();
    private final Gson gson = new Gson();

    public static JsonUtil getInstance() {
        return INSTANCE;
    }

    /** The file's text, or null when it cannot be read. */
    public String jsonStringFromFile(Context context, String path) {
        try {
            return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    public <T> T fromJson(String json, Class<T> type) {
        if (json == null) {
            return null;
        }
        return gson.fromJson(json, type);
    }
}
