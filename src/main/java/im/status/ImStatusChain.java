/*
 * Runs a fixed sequence of checks on a MessageRequest: a login check, then a conversation check.
 * Each handler may change pendingMessage.status. The chain compares the status before and after
 * each handler; at the first change it hands the request to ImStatusManager.evolveToNextStatus and
 * stops. If no handler changes it, the status is set to 1 and the request advances the same way.
 */
package im.status;

import android.os.Bundle;

import app.im.MessageRequest;

import camera.Logger2;

import com.obvovik.im.event.IMBeKickOutEvent;

import util.ComparisonUtils;

import imclient.ImClient;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

import analytics.AnalyticsTracker;

public class ImStatusChain implements ImStatusHandler {
    
    public final LinkedList<Handler2> handlers = new LinkedList<>();
    
    /**
     * Order matters: a login failure changes the status and ends the chain before the conversation
     * lookup runs.
     */
    public ImStatusChain() {
        handlers.add(LoginCheckHandler.INSTANCE);
        handlers.add(ConversationHandler.INSTANCE);
    }
    
    // Waits up to 15 retries, one second apart, for the IM connection to log in
    public static void checkLoginStatus(MessageRequest request, int retryCount) {
        // "logined" leaves the status unchanged, so the chain moves on to the next handler.
        final String status = ImClient.INSTANCE.getLoginState();
        switch (status) {
            case "logined":
                break;
            case "unlogin":
            case "logining":
            case "disconnected":
            case "connecting":
                Logger2.error("==>lib-im", "im status is not login, wait to login");
                ComparisonUtils.reportError("im status is not login, wait to login");
                // Calls with retryCount 0 to 14 each sleep and recurse, so the caller blocks up to
                // about 15 seconds. The call with retryCount 15 gives up with status 17.
                if (retryCount < 15) {
                    try {
                        TimeUnit.SECONDS.sleep(1);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    checkLoginStatus(request, retryCount + 1);
                } else {
                    Logger2.error("==>lib-im", "im status is not login, login fail");
                    ComparisonUtils.reportError("im status is not login, login fail");
                    Bundle bundle = new Bundle();
                    bundle.putString("status", "login fail");
                    AnalyticsTracker.getInstance().track("im-status", bundle);
                    request.pendingMessage.status = 17;
                }
                break;
            // Kick-out states post an event and fail at once with status 17, without retrying.
            case "server_kick_out":
            case "kick_by_other_client":
                new IMBeKickOutEvent(status).post();
                request.pendingMessage.status = 17;
                Logger2.error("==>lib-im", "im status is kick out");
                ComparisonUtils.reportError("im status is kick out");
                break;
            default:
                Logger2.error("==>lib-im", "im status is not login and network invalid");
                ComparisonUtils.reportError("im status is not login and network invalid");
                request.pendingMessage.status = 17;
                break;
        }
    }
    
    @Override
    public final void handle(MessageRequest request) {
        int preStatus = request.pendingMessage.status;
        for (Handler2 handler : handlers) {
            handler.handle(request);
            // Only a change made by this handler counts, since preStatus is refreshed after each
            // one.
            boolean interrupted = preStatus != request.pendingMessage.status;
            preStatus = request.pendingMessage.status;
            if (interrupted) {
                ImStatusManager.evolveToNextStatus(request);
                return;
            }
        }
        request.pendingMessage.status = 1;
        ImStatusManager.evolveToNextStatus(request);
    }
    
    public interface Handler2 {
        void handle(MessageRequest request);
    }
    
}
