/*
 * First link of ImStatusChain: runs the login-state check with a fresh retry count of zero.
 */
package im.status;

import app.im.MessageRequest;

public final class LoginCheckHandler implements ImStatusChain.Handler2 {
    
    public static final LoginCheckHandler INSTANCE = new LoginCheckHandler();
    
    @Override
    public final void handle(MessageRequest request) {
        ImStatusChain.checkLoginStatus(request, 0);
    }
    
}
