package target;

import com.srain.cube.request.JsonData;

import java.util.Objects;

/**
 * The IM vendor's side of a conversation: the vendor's session id and the conversation type
 * (SINGLE, FAMILY, CHATROOM, LIVEROOM, LANTAREN). Equal by both, so it keys maps.
 */
public class ChatTarget {
    public final String id;
    public final String type;

    public ChatTarget(String id, String type) {
        this.id = id;
        this.type = type;
    }

    /** From a message's "vendor_conversation_unique" object: its "id" and "type". */
    public ChatTarget(JsonData data) {
        this(data.optString("id"), data.optString("type"));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChatTarget)) {
            return false;
        }
        ChatTarget other = (ChatTarget) o;
        return Objects.equals(id, other.id) && Objects.equals(type, other.type);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, type);
    }

    @Override
    public String toString() {
        return "ChatTarget{id='" + id + "', type='" + type + "'}";
    }
}
