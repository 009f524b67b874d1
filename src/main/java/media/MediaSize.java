/*
 * Builds a size either from two given sides or by reading them from a url, then offers the sides,
 * their ratio and a "WxH" string.
 */
package media;

import android.net.Uri;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Width and height of an image or video, given directly or read from its url: query parameters
 * w/h (or width/height), else a "WIDTHxHEIGHT" part of the path. Unknown sides are 0.
 */
public final class MediaSize {
    /**
     * Each side is one to five digits, joined by x, X or '*'; e.g. "img_640x480.jpg" gives 640 and
     * 480.
     */
    private static final Pattern SIZE_IN_PATH = Pattern.compile("(\\d{1,5})[xX*](\\d{1,5})");

    public final int width;
    public final int height;

    public MediaSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public MediaSize(String url) {
        int w = 0;
        int h = 0;
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            if (uri.isHierarchical()) {
                // The short name wins: w is used when it parses, else width, else 0; e.g.
                // "?width=300&w=abc" gives 300, since "abc" falls back to width's value.
                w = parse(uri.getQueryParameter("w"), parse(uri.getQueryParameter("width"), 0));
                h = parse(uri.getQueryParameter("h"), parse(uri.getQueryParameter("height"), 0));
            }
            // The path is searched when either side is still 0 or less, and a match there replaces
            // both sides, even one already read from the query.
            if (w <= 0 || h <= 0) {
                String path = uri.getPath() != null ? uri.getPath() : url;
                Matcher matcher = SIZE_IN_PATH.matcher(path);
                int[] found = null;
                // Keeps only the last match, so "/1x1/800x600.png" yields 800 by 600.
                while (matcher.find()) {
                    found = new int[]{parse(matcher.group(1), 0), parse(matcher.group(2), 0)};
                }
                if (found != null) {
                    w = found[0];
                    h = found[1];
                }
            }
        }
        // Negative query values such as w=-5 are stored as 0, meaning unknown.
        this.width = Math.max(w, 0);
        this.height = Math.max(h, 0);
    }

    private static int parse(String value, int fallback) {
        if (TextUtils.isEmpty(value)) {
            return fallback;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** Width over height; 1 (a square) when a side is unknown. */
    public double getRatio() {
        return width <= 0 || height <= 0 ? 1.0 : (double) width / height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
