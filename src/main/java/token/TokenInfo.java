package token;

import com.srain.cube.request.JsonData;

/**
 * The RTC login token the server issues for the current user.
 */
public final class TokenInfo {
    /** Stands for "no token issued"; compared by identity. */
    public static final TokenInfo EMPTY = new TokenInfo("");

    public final String token;

    public TokenInfo(String token) {
        this.token = token;
    }

    /** Reads the "token" key of the server's data object. */
    public TokenInfo(JsonData data) {
        this(data.optString("token"));
    }
}
