package common;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The headers sent with every request to the app's servers, filled in at startup. Values are
 * kept as given (numbers and flags too); a null value is kept and left to readers to skip.
 */
public final class CommonHeaderProvider {
    private static CommonHeaderProvider instance;

    private final Map<String, Object> headers = new LinkedHashMap<>();

    public static synchronized CommonHeaderProvider getInstance() {
        if (instance == null) {
            instance = new CommonHeaderProvider();
        }
        return instance;
    }

    /**
     * Adding a name again replaces its value.
     */
    public synchronized void addHeader(String name, Object value) {
        headers.put(name, value);
    }

    /**
     * A snapshot, in the order the headers were first added.
     */
    public synchronized Map<String, Object> getHeaders() {
        return new LinkedHashMap<>(headers);
    }
}
