// Stand-in for SVGAPlayer (com.opensource.svgaplayer, JitPack only, not served): the SVGA decoder.
// Callers use only the static g (decode a stream under a cache key) and h (download and decode a URL),
// each taking the parser first. Decoding reads the real file formats: SVGA 2 (zlib-deflated protobuf
// MovieEntity, parsed with protobuf-javalite's CodedInputStream) and SVGA 1 (zip holding movie.binary
// or movie.spec JSON plus image files). Work runs on a background thread; the result or the error is
// handed to the ParseCompletion on the main looper when there is one.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.WireFormat;
import com.opensource.svgaplayer.proto.AudioEntity;
import com.opensource.svgaplayer.proto.MovieEntity;

import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class SVGAParser {

    /** Receives the outcome of a decode. */
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError(Throwable error);
    }

    private static final int CACHE_SIZE = 8;

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "SVGAParser");
        t.setDaemon(true);
        return t;
    });

    /** Decoded movies by cache key, least recently used first. */
    private final Map<String, SVGAVideoEntity> cache =
            new LinkedHashMap<String, SVGAVideoEntity>(16, 0.75f, true) {
                @Override
                protected boolean removeEldestEntry(Map.Entry<String, SVGAVideoEntity> eldest) {
                    return size() > CACHE_SIZE;
                }
            };

    /**
     * The context is ignored in this stub, unlike the library's parser, which keeps the
     * application context it is given.
     */
    public SVGAParser(Context context) {
    }

    /** Decodes {@code input} (closed afterwards); a movie decoded before under {@code cacheKey} is reused. */
    public static void g(SVGAParser parser, InputStream input, String cacheKey, ParseCompletion callback) {
        parser.decode(cacheKey, () -> {
            try (InputStream in = input) {
                return readAll(in);
            }
        }, callback);
    }

    /** Downloads {@code url} and decodes it; the URL is the cache key. */
    public static void h(SVGAParser parser, URL url, ParseCompletion callback) {
        parser.decode(url.toString(), () -> download(url), callback);
    }

    private interface Source {
        byte[] read() throws IOException;
    }

    private void decode(String cacheKey, Source source, ParseCompletion callback) {
        EXECUTOR.execute(() -> {
            SVGAVideoEntity entity;
            synchronized (cache) {
                entity = cacheKey == null ? null : cache.get(cacheKey);
            }
            try {
                if (entity == null) {
                    entity = new SVGAVideoEntity(parse(source.read()));
                    if (cacheKey != null) {
                        synchronized (cache) {
                            cache.put(cacheKey, entity);
                        }
                    }
                }
                SVGAVideoEntity result = entity;
                deliver(() -> callback.onComplete(result));
            } catch (Exception | OutOfMemoryError e) {
                deliver(() -> callback.onError(e));
            }
        });
    }

    private static void deliver(Runnable r) {
        Looper main = Looper.getMainLooper();
        if (main == null) {
            r.run();
        } else {
            new Handler(main).post(r);
        }
    }

    private static byte[] download(URL url) throws IOException {
        URLConnection connection = url.openConnection();
        connection.setConnectTimeout(20_000);
        connection.setReadTimeout(20_000);
        if (connection instanceof HttpURLConnection) {
            HttpURLConnection http = (HttpURLConnection) connection;
            int code = http.getResponseCode();
            if (code < 200 || code >= 300) {
                http.disconnect();
                throw new IOException("HTTP " + code + " for " + url);
            }
        }
        try (InputStream in = connection.getInputStream()) {
            return readAll(in);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[16 * 1024];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    // ---- decoding ----

    static MovieEntity parse(byte[] data) throws IOException {
        if (data.length == 0) {
            throw new IOException("empty SVGA data");
        }
        if (data.length >= 4 && data[0] == 'P' && data[1] == 'K' && data[2] == 3 && data[3] == 4) {
            return parseZip(data);
        }
        return parseProto(inflate(data), new HashMap<>());
    }

    private static byte[] inflate(byte[] data) throws IOException {
        Inflater inflater = new Inflater();
        try {
            inflater.setInput(data);
            ByteArrayOutputStream out = new ByteArrayOutputStream(data.length * 2);
            byte[] buf = new byte[16 * 1024];
            while (!inflater.finished()) {
                int n = inflater.inflate(buf);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    throw new IOException("truncated SVGA data");
                }
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } catch (DataFormatException e) {
            throw new IOException("not SVGA data: " + e.getMessage(), e);
        } finally {
            inflater.end();
        }
    }

    /** SVGA 1: a zip with movie.binary (protobuf) or movie.spec (JSON) and the image files. */
    private static MovieEntity parseZip(byte[] data) throws IOException {
        byte[] binary = null;
        byte[] spec = null;
        Map<String, byte[]> files = new HashMap<>();
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(data))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                String name = entry.getName();
                if (entry.isDirectory() || name.contains("../")) {
                    continue;
                }
                name = name.substring(name.lastIndexOf('/') + 1);
                byte[] bytes = readAll(zip);
                if (name.equals("movie.binary")) {
                    binary = bytes;
                } else if (name.equals("movie.spec")) {
                    spec = bytes;
                } else {
                    int dot = name.lastIndexOf('.');
                    files.put(dot > 0 ? name.substring(0, dot) : name, bytes);
                }
            }
        }
        if (binary != null) {
            return parseProto(binary, files);
        }
        if (spec != null) {
            return parseSpec(new String(spec, StandardCharsets.UTF_8), files);
        }
        throw new IOException("SVGA zip holds neither movie.binary nor movie.spec");
    }

    private static MovieEntity parseSpec(String json, Map<String, byte[]> files) throws IOException {
        try {
            JSONObject root = new JSONObject(json);
            JSONObject movie = root.optJSONObject("movie");
            JSONObject viewBox = movie == null ? null : movie.optJSONObject("viewBox");
            // An SVGA 1 spec yields only the view box, fps, frame count, sprite count and raw
            // image bytes here, unlike the library, which also builds each sprite's frames from
            // the JSON.
            return new MovieEntity(root.optString("ver", null),
                    viewBox == null ? 0f : (float) viewBox.optDouble("width", 0),
                    viewBox == null ? 0f : (float) viewBox.optDouble("height", 0),
                    movie == null ? 0 : movie.optInt("fps", 0),
                    movie == null ? 0 : movie.optInt("frames", 0),
                    files,
                    root.optJSONArray("sprites") == null ? 0 : root.optJSONArray("sprites").length(),
                    new ArrayList<>());
        } catch (org.json.JSONException e) {
            throw new IOException("bad movie.spec: " + e.getMessage(), e);
        }
    }

    /**
     * MovieEntity wire fields: 1 version, 2 params {1 viewBoxWidth, 2 viewBoxHeight, 3 fps, 4 frames},
     * 3 images (map entries {1 key, 2 bytes}), 4 sprites, 5 audios {1 audioKey, 2 startFrame,
     * 3 endFrame, 4 startTime, 5 totalTime}.
     */
    private static MovieEntity parseProto(byte[] data, Map<String, byte[]> images) throws IOException {
        CodedInputStream in = CodedInputStream.newInstance(data);
        String version = null;
        float width = 0f, height = 0f;
        int fps = 0, frames = 0, sprites = 0;
        List<AudioEntity> audios = new ArrayList<>();
        int tag;
        while ((tag = in.readTag()) != 0) {
            int number = WireFormat.getTagFieldNumber(tag);
            if (number >= 1 && number <= 5
                    && WireFormat.getTagWireType(tag) != WireFormat.WIRETYPE_LENGTH_DELIMITED) {
                throw new IOException("not SVGA data: field " + number + " has wire type "
                        + WireFormat.getTagWireType(tag));
            }
            switch (number) {
                case 1:
                    version = in.readString();
                    break;
                case 2: {
                    int limit = in.pushLimit(in.readRawVarint32());
                    int t;
                    while ((t = in.readTag()) != 0) {
                        switch (WireFormat.getTagFieldNumber(t)) {
                            case 1: width = in.readFloat(); break;
                            case 2: height = in.readFloat(); break;
                            case 3: fps = in.readInt32(); break;
                            case 4: frames = in.readInt32(); break;
                            default: in.skipField(t);
                        }
                    }
                    in.popLimit(limit);
                    break;
                }
                case 3: {
                    int limit = in.pushLimit(in.readRawVarint32());
                    String key = "";
                    byte[] value = new byte[0];
                    int t;
                    while ((t = in.readTag()) != 0) {
                        switch (WireFormat.getTagFieldNumber(t)) {
                            case 1: key = in.readString(); break;
                            case 2: value = in.readByteArray(); break;
                            default: in.skipField(t);
                        }
                    }
                    in.popLimit(limit);
                    // Image payloads stay as raw bytes under their key in this stub, unlike the
                    // library, which decodes them into bitmaps for drawing.
                    images.put(key, value);
                    break;
                }
                // Sprite messages are skipped and only counted in this stub, unlike the library,
                // which reads each sprite's image key and frames into sprite entities.
                case 4:
                    in.skipField(tag);
                    sprites++;
                    break;
                case 5: {
                    int limit = in.pushLimit(in.readRawVarint32());
                    String key = null;
                    int[] ints = new int[4];
                    int t;
                    while ((t = in.readTag()) != 0) {
                        int field = WireFormat.getTagFieldNumber(t);
                        if (field == 1) {
                            key = in.readString();
                        } else if (field >= 2 && field <= 5) {
                            ints[field - 2] = in.readInt32();
                        } else {
                            in.skipField(t);
                        }
                    }
                    in.popLimit(limit);
                    audios.add(new AudioEntity(key, ints[0], ints[1], ints[2], ints[3]));
                    break;
                }
                default:
                    in.skipField(tag);
            }
        }
        return new MovieEntity(version, width, height, fps, frames, images, sprites, audios);
    }
}
