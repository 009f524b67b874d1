/*
 * Represents one chat message in app form and converts it to and from the Message2 record. The
 * first two constructors build a new outgoing message: a fresh random UUID serves as the id, the
 * id type is "local", the sender comes from the current user data, and the room flags are copied
 * from the content. The third constructor rebuilds a message from a stored Message2. It maps the
 * integer id type back through IdTypeMap and picks a payload version bridge from
 * MessageContent.versionBridges. toBridgeMessage does the reverse mapping. Equality and hashing
 * use id alone.
 */
package app.message;

import android.text.TextUtils;

import app.im.message.ConversationManager;
import app.util5.ObservableLists;

import com.srain.cube.request.JsonData;

import entity.ChatInfo;
import app.chat.entity.Message2;

import java.util.Map;
import java.util.UUID;

import servertime.ServerTimeManager;

import session.NimSessionTag;

import userdata.UserData;

public final class AppMessage {
    /**
     * Message-level JSON map, separate from payload.attrs. toBridgeMessage stores it as a string,
     * and the Message2 constructor parses it back, turning a null or empty string into a new empty
     * map.
     */
    public JsonData attributes;
    public final NimSessionTag chatToken;
    public long displayTime;
    public String imRoomId;
    /**
     * hashCode calls id.hashCode() directly, so id must be non-null whenever a message is put in a
     * hash-based collection.
     */
    public final String id;
    /**
     * Must be a key of IdTypeMap.typeCodesByName, otherwise toBridgeMessage throws
     * IllegalArgumentException.
     */
    public final String idType;
    public boolean isChatroom;
    public final boolean isDeleted;
    public final boolean isSilent;
    public boolean isLantaren;
    public final String localId;
    public MessageContent payload;
    public int readReceipt;
    public final String senderUid;
    /**
     * A code from MessageStatus.statusNames; new messages start at 0, which that table names
     * "init".
     */
    public int status;
    public final int syncPoint;
    public final long time;
    public final String vendorCid;

    public AppMessage(NimSessionTag nimSessionTag, MessageContent messageContent) {
        // The same UUID becomes both id and localId, and vendorCid stays empty.
        String uuid = UUID.randomUUID().toString();
        // time and displayTime both take this one ServerTimeManager reading.
        long time2 = ServerTimeManager.getInstance().now().getTime();
        String str = UserData.instance.uid;
        this.id = uuid;
        this.idType = "local";
        this.vendorCid = "";
        this.localId = uuid;
        this.time = time2;
        this.displayTime = time2;
        // A null current uid becomes "", so senderUid is never null on a new message.
        this.senderUid = str == null ? "" : str;
        this.chatToken = nimSessionTag;
        this.payload = messageContent;
        this.syncPoint = 0;
        this.isSilent = false;
        this.isDeleted = false;
        this.readReceipt = 1;
        this.status = 0;
        this.attributes = JsonData.newMap();
        // These three values are copied from the content here, whereas the Message2 constructor
        // derives the chatroom and lantaren flags from the cached conversation type.
        this.isChatroom = messageContent.isChatroom;
        this.isLantaren = messageContent.isLantaren;
        this.imRoomId = messageContent.imRoomId;
    }

    /**
     * Reads a copy of the attrs, so true when "newTip" is absent: {} gives true, {"newTip":false}
     * gives false, {"newTip":true} gives true.
     */
    public final boolean isNewTipEnabled() {
        JsonData attrs = this.payload.getAttrsCopy();
        return !attrs.has("newTip") || attrs.optBoolean("newTip");
    }

    public final Message2 toBridgeMessage() {
        int intValue;
        Message2 dbMsg = new Message2();
        dbMsg.id = this.id;
        // Name-to-code lookup, for example "local" becomes 1; a name with no entry throws below.
        Map<String, Integer> map = IdTypeMap.typeCodesByName;
        String str = this.idType;
        Integer num = map.get(str);
        if (num != null) {
            intValue = num.intValue();
        } else {
            throw new IllegalArgumentException(String.format("unsupported string type %s", str));
        }
        dbMsg.idType = intValue;
        dbMsg.cid = this.vendorCid;
        dbMsg.localId = this.localId;
        dbMsg.time = this.time;
        dbMsg.displayTime = this.displayTime;
        dbMsg.senderUid = this.senderUid;
        dbMsg.chatId = this.chatToken.getChatId();
        dbMsg.targetUid = this.chatToken.getPeerId();
        // content is the JSON text of payload.toJsonData(), which fromJson reads back.
        dbMsg.content = this.payload.toString();
        // payload format read back by MessageContent.DefaultVersionBridge
        dbMsg.payloadVersion = 2;
        dbMsg.type = this.payload.type;
        dbMsg.mentionAll = this.payload.mentionAll;
        // mentionListString stays unset when there are no mentioned users.
        if (!ObservableLists.isNullOrEmpty(this.payload.mentionedUsers)) {
            dbMsg.mentionListString = this.payload.getMentionUsersJson().toString();
        }
        // Evaluated against the current user at conversion time, not stored on the payload.
        dbMsg.mentioned = this.payload.mentionsMe();
        dbMsg.syncPoint = this.syncPoint;
        // isSilent maps to invisible and isDeleted to invisibleLastContent; the Message2
        // constructor maps them back the same way.
        dbMsg.invisible = this.isSilent;
        dbMsg.invisibleLastContent = this.isDeleted;
        dbMsg.text = this.payload.text;
        dbMsg.readReceipt = this.readReceipt;
        dbMsg.status = this.status;
        dbMsg.attributes = this.attributes.toString();
        return dbMsg;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, then compares ids with TextUtils.equals, so two messages with
        // equal ids are equal whatever their other fields are.
        if (obj != null && AppMessage.class == obj.getClass()) {
            return TextUtils.equals(this.id, ((AppMessage) obj).id);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.id.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AppMessage{id='");
        sb.append(this.id).append('\'').append(", idType='");
        sb.append(this.idType).append('\'').append(", vendorCid='");
        sb.append(this.vendorCid).append('\'').append(", localId='");
        sb.append(this.localId).append('\'').append(", time=");
        sb.append(this.time);
        sb.append(", displayTime=");
        sb.append(this.displayTime);
        sb.append(", senderUid='");
        sb.append(this.senderUid).append('\'').append(", chatToken=");
        sb.append(this.chatToken);
        sb.append(", payload=");
        sb.append(this.payload);
        sb.append(", syncPoint=");
        sb.append(this.syncPoint);
        sb.append(", attributes=");
        sb.append(this.attributes);
        sb.append(", mReadReceipt=");
        sb.append(this.readReceipt);
        sb.append(", mStatus=");
        sb.append(this.status);
        sb.append(", chatroom=");
        sb.append(this.isChatroom);
        sb.append(", lantaren=");
        sb.append(this.isLantaren);
        sb.append(", imRoomId=");
        sb.append(this.imRoomId);
        sb.append(", chatroomNotification=");
        sb.append(false);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Same as the first constructor, except time and displayTime come from the given timestamp.
     */
    public AppMessage(NimSessionTag nimSessionTag, MessageContent messageContent, long timestamp) {
        String uuid = UUID.randomUUID().toString();
        String str = UserData.instance.uid;
        this.id = uuid;
        this.idType = "local";
        this.vendorCid = "";
        this.localId = uuid;
        this.time = timestamp;
        this.displayTime = timestamp;
        this.senderUid = str == null ? "" : str;
        this.chatToken = nimSessionTag;
        this.payload = messageContent;
        this.syncPoint = 0;
        this.isSilent = false;
        this.isDeleted = false;
        this.readReceipt = 1;
        this.status = 0;
        this.attributes = JsonData.newMap();
        this.isChatroom = messageContent.isChatroom;
        this.isLantaren = messageContent.isLantaren;
        this.imRoomId = messageContent.imRoomId;
    }

    public AppMessage(Message2 message2) {
        String str;
        this.id = message2.id;
        int typeCode = message2.idType;
        // Code-to-name lookup, the reverse of typeCodesByName, for example 1 becomes "local".
        String str2 = IdTypeMap.typeNamesById.get(typeCode);
        if (str2 != null) {
            str = str2;
        } else {
            throw new IllegalArgumentException(String.format("unsupported int type %s", Integer.valueOf(typeCode)));
        }
        this.idType = str;
        this.vendorCid = message2.cid;
        this.localId = message2.localId;
        this.time = message2.time;
        this.displayTime = message2.displayTime;
        String str3 = message2.senderUid;
        this.senderUid = str3 == null ? "" : str3;
        // chatId wins when non-empty. Otherwise a non-empty targetUid gives a peer tag, for
        // example chatId "" and targetUid "u1" gives fromPeerId("u1"). With neither, the tag is
        // EMPTY.
        this.chatToken = !TextUtils.isEmpty(message2.chatId) ? NimSessionTag.fromChatId(message2.chatId) : !TextUtils.isEmpty(message2.targetUid) ? NimSessionTag.fromPeerId(message2.targetUid) : NimSessionTag.EMPTY;
        int version = message2.payloadVersion;
        // A payloadVersion with no registered bridge throws IllegalStateException; toBridgeMessage
        // always writes 2.
        MessageContent.VersionBridge bridge = MessageContent.versionBridges.get(version);
        if (bridge == null) {
            throw new IllegalStateException(String.format("VersionBridge not found for version: %d", Integer.valueOf(version)));
        }
        this.payload = bridge.fromBridge(message2);
        this.syncPoint = message2.syncPoint;
        this.isSilent = message2.invisible;
        this.isDeleted = message2.invisibleLastContent;
        this.readReceipt = message2.readReceipt;
        this.status = message2.status;
        // Writes hasReceived back as an explicit boolean, with a missing value becoming false.
        // getAttrsCopy returns a copy, so the edited object has to be stored again through
        // putAttr.
        if (this.payload.getAttrsCopy().has("rewardInfo")) {
            JsonData optJson = this.payload.getAttrsCopy().optJson("rewardInfo");
            optJson.put("hasReceived", Boolean.valueOf(optJson.optBoolean("hasReceived")));
            this.payload.putAttr("rewardInfo", optJson);
        }
        this.attributes = TextUtils.isEmpty(message2.attributes) ? JsonData.newMap() : JsonData.create(message2.attributes);
        // A conversation missing from ConversationManager leaves both flags false; CHATROOM or
        // LIVEROOM sets isChatroom, and LANTAREN sets isLantaren.
        ChatInfo conversation = ConversationManager.INSTANCE.getConversation(this.chatToken.getChatId());
        if (conversation == null || !("CHATROOM".equals(conversation.type) || "LIVEROOM".equals(conversation.type))) {
            this.isChatroom = false;
        } else {
            this.isChatroom = true;
        }
        if (conversation == null || !"LANTAREN".equals(conversation.type)) {
            this.isLantaren = false;
        } else {
            this.isLantaren = true;
        }
    }
}
