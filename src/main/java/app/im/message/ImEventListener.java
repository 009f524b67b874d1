/*
 * Callbacks a listener gets for IM session tags added or removed, a changed id, a full refresh and
 * a loaded conversation.
 */
package app.im.message;

import entity.ChatInfo;
import session.NimSessionTag;

public interface ImEventListener {

    void onEventRemoved(NimSessionTag tag);

    void onEventAdded(NimSessionTag item);

    void onIdChanged(String oldId);

    void onRefresh();

    void onConversationLoaded(ChatInfo conversation);
}
