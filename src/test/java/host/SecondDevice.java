package host;

import com.obvovik.config.AppConfig;
import com.srain.cube.request.JsonData;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

/**
 * A second device: another account signed in at the backend replacement by its phone number (+86),
 * logged in at the IM link with a client of its own, as the IM SDK stand-in logs in, and at the RTC
 * service's link (/rtc/...) as the RTC engine stand-in logs in, once rtcLogin is called.
 */
final class SecondDevice {
    private final String uid;
    private final String clientId = UUID.randomUUID().toString();
    private long after = -1;
    private final String accessToken;
    private String rtcToken;
    private long rtcAfter;
    /** Whether the last poll said that a login elsewhere replaced this client. */
    boolean kicked;

    SecondDevice(String phone) throws Exception {
        JsonData login = HostTest.logInByCode(phone, false);
        uid = login.optString("uid");
        accessToken = login.optJson("tokenInfo").optString("accessToken");
        String token = api("/api/im/token-refresh").optString("token");
        HostTest.post("/nim/login", phone, "accid", uid, "token", token, "clientId", clientId);
    }

    /** The data of the app's server's answer to path (with its query) for this account. */
    JsonData api(String pathAndQuery) throws Exception {
        // its own token in the header, which wins over the cookie of the app's signed-in user
        HttpURLConnection c = (HttpURLConnection) new URL("http://" + AppConfig.host() + pathAndQuery).openConnection();
        c.setRequestProperty("Access-Token", accessToken);
        try (InputStream in = c.getInputStream()) {
            return JsonData.create(new String(in.readAllBytes(), StandardCharsets.UTF_8)).optJson("data");
        }
    }

    /** Logs its RTC engine in, with the token that the server hands it. */
    void rtcLogin() throws Exception {
        rtcToken = api("/api/polaris/call/get-bytedance-token").optString("token");
        rtcAfter = HostTest.post("/rtc/login", "", "rtcToken", rtcToken).optLong("cursor");
    }

    /** A call signal (the app's envelope: roomId, callerUid, receiverUid, msgType, content) to toUid outside rooms. */
    void rtcSend(String toUid, JSONObject callParams, String msgType) throws Exception {
        JSONObject m = new JSONObject().put("roomId", callParams.optString("channelId"))
                .put("callerUid", callParams.getJSONObject("fromUser").optString("uid"))
                .put("receiverUid", callParams.getJSONObject("toUser").optString("uid"))
                .put("msgType", msgType).put("content", callParams.toString());
        HostTest.post("/rtc/send", "", "rtcToken", rtcToken, "to", toUid,
                "message", Base64.getEncoder().encodeToString(m.toString().getBytes(StandardCharsets.UTF_8)));
    }

    /** Joins or leaves ("join", "leave") the call's room, as its caller or callee, with its room token. */
    void rtcRoom(String what, JSONObject callParams, boolean caller) throws Exception {
        HostTest.post("/rtc/" + what, "", "roomId", callParams.optString("channelId"),
                "roomToken", callParams.getJSONObject(caller ? "fromUser" : "toUser").optString("token"));
    }

    /** The RTC service's events for it since the last poll (waiting up to 0.2 s); a message's envelope as "signal". */
    List<JSONObject> rtcPoll() throws Exception {
        JsonData answer = HostTest.post("/rtc/poll", "", "rtcToken", rtcToken, "after", rtcAfter, "wait", 200);
        rtcAfter = answer.optLong("cursor");
        List<JSONObject> events = new ArrayList<>();
        for (JsonData e : answer.optJson("events").toList()) {
            JSONObject event = (JSONObject) e.getRawData();
            if ("message".equals(event.optString("kind"))) {
                event.put("signal", new JSONObject(new String(Base64.getDecoder().decode(event.optString("message")), StandardCharsets.UTF_8)));
            }
            events.add(event);
        }
        return events;
    }

    String uid() {
        return uid;
    }

    void send(String toUid, String attachJson) {
        HostTest.post("/nim/send", "", "accid", uid, "clientId", clientId, "uuid", UUID.randomUUID().toString(),
                "sessionId", toUid, "sessionType", "P2P", "content", "", "attach", attachJson);
    }

    /** Enters a party room's voice channel with the token that check-join hands it (its chat's members are those in it). */
    void joinRoom(String roomId) throws Exception {
        JsonData join = api("/api/polaris/voice-room/check-join?roomId=" + roomId);
        HostTest.post("/rtc/join", "", "roomId", join.optString("channelId"), "roomToken", join.optString("agoraToken"));
    }

    /** A text to a party room's chat, as the room page sends it (the room message JSON as the IM text). */
    void sayInRoom(String roomId, String text) throws Exception {
        String message = new JSONObject().put("type", "text").put("text", text).toString();
        HostTest.post("/nim/send", "", "accid", uid, "clientId", clientId, "uuid", UUID.randomUUID().toString(), "sessionId", roomId,
                "sessionType", "ChatRoom", "content", "", "attach", new JSONObject().put("type", 0).put("text", message).toString());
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
