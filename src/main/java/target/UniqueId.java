package target;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * A ChatTarget together with the IM SDK's session type: SINGLE chats are P2P sessions, FAMILY
 * chats are Team sessions, a party room's chat (LANTAREN) is its chat room, and the other room types have none.
 */
public class UniqueId extends ChatTarget {
    public final SessionTypeEnum sessionType;

    public UniqueId(String id, String type) {
        super(id, type);
        if ("SINGLE".equals(type)) {
            sessionType = SessionTypeEnum.P2P;
        } else if ("FAMILY".equals(type)) {
            sessionType = SessionTypeEnum.Team;
        } else if ("LANTAREN".equals(type)) {
            sessionType = SessionTypeEnum.ChatRoom;
        } else {
            sessionType = null;
        }
    }

    /** uid is the peer's account for SINGLE and the group id for FAMILY. */
    public static UniqueId create(String uid, String type) {
        return new UniqueId(uid, type);
    }

    /** From a cached target's id and type. */
    public static UniqueId fromTarget(String id, String type) {
        return new UniqueId(id, type);
    }

    /** From an IM session; null for a null id or a session that is neither P2P nor Team. */
    public static UniqueId of(String sessionId, SessionTypeEnum sessionType) {
        if (sessionId == null || sessionType == null) {
            return null;
        }
        switch (sessionType) {
            case P2P:
                return new UniqueId(sessionId, "SINGLE");
            case Team:
                return new UniqueId(sessionId, "FAMILY");
            case ChatRoom:
                return new UniqueId(sessionId, "LANTAREN");
            default:
                return null;
        }
    }
}
