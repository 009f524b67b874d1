package app.chat.entity;

/**
 * One row of the per-user database's `message` table (columns as MessageInsertionAdapter writes
 * them and MessageDaoImpl.mapMessage reads them). Booleans are stored as 0/1.
 */
public class Message2 {
    public String id;
    public String localId;
    /** The IM vendor's id of the message. */
    public String cid;
    public String senderUid;
    /** The peer of a one-to-one chat. */
    public String targetUid;
    public int type;
    public long time;
    /** The MessageContent JSON, in the format of payloadVersion. */
    public String content;
    public boolean mentionAll;
    /** True when the current user is mentioned. */
    public boolean mentioned;
    /** JSON list of the mentioned users. */
    public String mentionListString;
    /** 1 received, 2 sent. */
    public int ioType;
    public int status;
    /** Code of the id's type, see app.message.IdTypeMap. */
    public int idType;
    public String chatId;
    public int syncPoint;
    public int payloadVersion;
    public long displayTime;
    /** Hidden from the chat page. */
    public boolean invisible;
    /** Not shown as the conversation's last message. */
    public boolean invisibleLastContent;
    public int readReceipt;
    public String text;
    /** JSON map of extra attributes. */
    public String attributes;

    public Message2() {
    }

    @Override
    public String toString() {
        return "Message2{id='" + id + "', chatId='" + chatId + "', type=" + type + ", time=" + time
                + ", status=" + status + ", content=" + content + '}';
    }
}
