package giftparser;

import com.google.gson.Gson;

/**
 * The JSON parser gift data is read with, set once at startup.
 */
public final class GiftParserHolder {
    public static Gson giftParser;

    private GiftParserHolder() {
    }
}
