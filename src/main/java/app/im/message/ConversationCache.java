package app.im.message;

import session.NimSessionTag;

import android.text.TextUtils;

import com.obvovik.base.AppDatabase;
import com.obvovik.im.client.proxy.nim.NimProxy;

import app.message.AppMessage;

import entity.ChatInfo;
import imclient.ImClient;
import target.ChatTarget;
import target.UniqueId;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Maps chat ids to chat targets in both directions, user aliases to chat ids, and chat ids to their
 * last visible message. clear() always empties all four maps together.
 */
public final class ConversationCache {
    public static final ConversationCache INSTANCE = new ConversationCache();
    public final ConcurrentHashMap<String, String> idByAlias = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<ChatTarget, String> idByKey = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, ChatTarget> keyById = new ConcurrentHashMap<>();
    /** Filled by UpdateLastMessageTask2. */
    public final ConcurrentHashMap<String, AppMessage> lastMessageById = new ConcurrentHashMap<>();

    public final void clear() {
        idByAlias.clear();
        idByKey.clear();
        keyById.clear();
        lastMessageById.clear();
    }

    /**
     * The chat's last visible message; when none is cached it is read from the open database on
     * the caller's thread (db threads only). Null when the chat has none.
     */
    public static AppMessage lastMessage(String chatId) {
        AppMessage message = INSTANCE.lastMessageById.get(chatId);
        if (message == null) {
            message = UpdateLastMessageTask2.load(AppDatabase.getInstance(), chatId);
            if (message != null) {
                INSTANCE.lastMessageById.put(chatId, message);
            }
        }
        return message;
    }


    /** The chat id that the tag names: its own, or, for a tag of a peer alone, the peer's chat's. */
    public final String getChatId(NimSessionTag chatToken) {
        return chatToken.isActive() ? chatToken.getChatId() : getIdByAlias(chatToken.getUid());
    }

    public final String getIdByAlias(String alias) {
        return idByAlias.get(alias);
    }

    public final ChatTarget getKeyById(String id) {
        return keyById.get(id);
    }

    /**
     * Does nothing for an empty chatId. The alias comes from the given info. The target maps use
     * the ChatInfo held by ConversationManager; if the manager has none for this id, only the
     * alias is stored.
     */
    public final void registerConversation(ChatInfo info) {
        String id = info.chatId;
        if (!TextUtils.isEmpty(id)) {
            String alias = info.toUserId;
            if (!TextUtils.isEmpty(alias)) {
                idByAlias.put(alias, id);
            }
            NimProxy proxy = ImClient.INSTANCE.proxy;
            Objects.requireNonNull(proxy);
            // Throws unless both the IM proxy and its message helper exist, even though neither is
            // used below.
            Objects.requireNonNull(proxy.messageHelper);
            ConversationManager manager = ConversationManager.INSTANCE;
            UniqueId uniqueId = null;
            ChatInfo conversation = manager.getConversation(id);
            if (conversation != null) {
                String type = conversation.type;
                // Types other than SINGLE and FAMILY keep the empty uid and are still passed to
                // UniqueId.create.
                String chatUid = "";
                if ("SINGLE".equals(type)) {
                    chatUid = conversation.toUserAccid;
                } else if ("FAMILY".equals(type)) {
                    chatUid = conversation.groupId;
                }
                uniqueId = UniqueId.create(chatUid, type);
            }
            if (uniqueId != null) {
                idByKey.put(uniqueId, id);
                keyById.put(id, uniqueId);
            }
        }
    }

    public final String getIdByKey(ChatTarget chatTarget) {
        return idByKey.get(chatTarget);
    }
}
