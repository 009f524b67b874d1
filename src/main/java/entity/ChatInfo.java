package entity;

import android.text.TextUtils;

import com.srain.cube.request.JsonData;

/**
 * One conversation as the app keeps it (a row of the conversation table): who it is with, how it
 * is shown, its unread and mention counts, status flags and free-form ext JSON.
 */
public class ChatInfo {
    public String chatId;
    /** SINGLE, FAMILY, CHATROOM, LIVEROOM, LANTAREN, ... */
    public String type;
    public String toUserAccid;
    public String groupId;
    public String name;
    public String icon;
    public String toUserId;
    public boolean newLabel;
    public String vipType;
    public int depthStatus;
    public int depthLevel;
    public boolean nameColor;
    /** JSON text; empty or null means no data. */
    public String ext;
    /** Bit flags set by the server (for example 4, 8 and 16 for the admin blocks). */
    public int status;
    public int unreadCount;
    public int mentionCount;
    /** Pin time; 0 when the conversation is not pinned. */
    public long topWeight;

    public ChatInfo() {
    }

    public boolean hasFlag(int flag) {
        return (status & flag) != 0;
    }

    /** ext parsed as JSON; an empty map when ext is empty. */
    public JsonData getExtraData() {
        return TextUtils.isEmpty(ext) ? JsonData.newMap() : JsonData.create(ext);
    }

    public void setDepth(int depthLevel, int depthStatus) {
        this.depthLevel = depthLevel;
        this.depthStatus = depthStatus;
    }

    public void setName(String name, boolean nameColor) {
        this.name = name;
        this.nameColor = nameColor;
    }
}
