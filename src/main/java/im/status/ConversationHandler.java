/*
 * Acts as a step of ImStatusChain that makes sure a conversation exists for the pending message's
 * chat tag. It starts a fetch by uid when the manager holds no conversation under the id the cache
 * gives for that uid. It then sets status 12 when the tag still resolves to no known conversation
 * and the request is not flagged lantaren. Tags whose skipsConversation is true are left
 * untouched.
 */
package im.status;

import android.text.TextUtils;

import app.im.MessageRequest;
import app.im.message.ConversationCache;
import app.im.message.ConversationManager;

import camera.Logger2;

import com.obvovik.im.data.ConversationData;

import common.ThreadUtils;

import session.NimSessionTag;

public final class ConversationHandler implements ImStatusChain.Handler2 {
    
    public static final ConversationHandler INSTANCE = new ConversationHandler();
    
    @Override
    public final void handle(MessageRequest request) {
        final NimSessionTag chatToken = request.pendingMessage.chatToken;
        if (!chatToken.skipsConversation() && !TextUtils.isEmpty(chatToken.getUid())) {
            ConversationManager manager = ConversationManager.INSTANCE;
            String uid = chatToken.getUid();
            String fromType = request.fromType;
            ThreadUtils.assertBackgroundThread();
            Logger2.debugf("ConversationManager", "ensureConversationByUid: %s", uid);
            // The uid is looked up as an alias, and the resulting id is what the manager is asked
            // about.
            String conversationId = ConversationCache.INSTANCE.getIdByAlias(uid);
            if (!TextUtils.isEmpty(uid) && !manager.hasConversation(conversationId)) {
                ConversationData.fetchConversationByFuid(uid, fromType);
            }
        }
        // Status 12 (not_cid_failed) when the tag still names no known conversation (a party room's
        // chat has none). Any status change makes ImStatusChain stop after this handler and re-dispatch.
        if (!request.lantaren && !chatToken.skipsConversation() && !ConversationManager.INSTANCE.hasConversation(ConversationCache.INSTANCE.getChatId(chatToken))) {
            request.pendingMessage.status = 12;
        }
    }
    
}
