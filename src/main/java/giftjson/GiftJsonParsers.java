package giftjson;

import com.google.gson.Gson;

/**
 * JSON parsers for gift data. The default one skips fields a gift class does not declare and
 * leaves fields the JSON lacks at their defaults.
 */
public final class GiftJsonParsers {
    public static final Gson defaultParser = new Gson();

    private GiftJsonParsers() {
    }
}
