package account;

import android.text.TextUtils;

import com.srain.cube.request.JsonData;

/**
 * The signed-in user's tokens, signing key and cookie settings; stored as JSON under "token_info".
 */
public final class UserInfo2 {
    public String accessToken = "";
    public String refreshToken = "";
    public String secretKey = "";
    public long accessTokenLiveTime;
    public long refreshTokenLiveTime;
    public JsonData cookie = JsonData.newMap();
    public String cookieName = "";
    public String cookiePath = "";
    public JsonData cookieDomains = JsonData.newList();
    public String viteCookieDomain = "";

    /** Replaces every field with the values of a token_info object (as written by toJson). */
    public synchronized void update(JsonData json) {
        accessToken = json.optString("accessToken");
        refreshToken = json.optString("refreshToken");
        secretKey = json.optString("secretKey");
        accessTokenLiveTime = json.optLong("accessTokenLiveTime");
        refreshTokenLiveTime = json.optLong("refreshTokenLiveTime");
        cookie = json.optJson("cookie");
        cookieName = cookie.optString("name");
        cookiePath = cookie.optString("path");
        cookieDomains = cookie.optJson("domains");
        viteCookieDomain = cookie.optString("viteCookieDomain");
    }

    public void loadFromJson(JsonData json) {
        update(json);
    }

    /** A token is usable once an access token is held. */
    public synchronized boolean isValid() {
        return !TextUtils.isEmpty(accessToken);
    }

    public synchronized JsonData toJson() {
        JsonData json = JsonData.newMap();
        json.put("accessToken", accessToken);
        json.put("refreshToken", refreshToken);
        json.put("secretKey", secretKey);
        json.put("accessTokenLiveTime", accessTokenLiveTime);
        json.put("refreshTokenLiveTime", refreshTokenLiveTime);
        json.put("cookie", cookie);
        return json;
    }

    /** For logs: no token or key text. */
    @Override
    public synchronized String toString() {
        return "UserInfo2{valid=" + isValid() + ", accessTokenLiveTime=" + accessTokenLiveTime
                + ", refreshTokenLiveTime=" + refreshTokenLiveTime + ", cookieName=" + cookieName + "}";
    }
}
