package host;

import com.obvovik.config.AppConfig;
import com.srain.cube.request.JsonData;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

/**
 * A second device: another account signed in at the backend replacement by its phone number (+86),
 * logged in at the IM link with a client of its own, as the IM SDK stand-in logs in.
 */
final class SecondDevice {
    private final String uid;
    private final String clientId = UUID.randomUUID().toString();
    private final String accessToken;
    private long after = -1;
    /** Whether the last poll said that a login elsewhere replaced this client. */
    boolean kicked;

    SecondDevice(String phone) throws Exception {
        JsonData login = HostTest.logInByCode(phone, false);
        uid = login.optString("uid");
        accessToken = login.optJson("tokenInfo").optString("accessToken");
        String token = call("/api/im/token-refresh", "").optString("token");
        HostTest.post("/nim/login", phone, "accid", uid, "token", token, "clientId", clientId);
    }

    /** A call of this account at the backend replacement (path?query); the answer's data. */
    JsonData call(String path, String query) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://" + AppConfig.host() + path + "?" + query).openConnection();
        // its own token in the header, which wins over the cookie of the app's signed-in user
        c.setRequestProperty("Access-Token", accessToken);
        try (InputStream in = c.getInputStream()) {
            return JsonData.create(new String(in.readAllBytes(), StandardCharsets.UTF_8)).optJson("data");
        }
    }

    String uid() {
        return uid;
    }

    void send(String toUid, String attachJson) {
        HostTest.post("/nim/send", "", "accid", uid, "clientId", clientId, "uuid", UUID.randomUUID().toString(),
                "sessionId", toUid, "sessionType", "P2P", "content", "", "attach", attachJson);
    }

    /** The messages received since the last poll (waiting up to 5 s for one); acknowledges those before. */
    List<JSONObject> poll() {
        JsonData answer = HostTest.post("/nim/poll", "", "accid", uid, "clientId", clientId, "after", after, "wait", 5000);
        List<JSONObject> messages = new ArrayList<>();
        for (JsonData m : answer.optJson("messages").toList()) {
            messages.add((JSONObject) m.getRawData());
            after = Math.max(after, m.optLong("seq"));
        }
        after = Math.max(after, answer.optLong("cursor"));
        kicked = answer.optBoolean("kicked");
        return messages;
    }
}
