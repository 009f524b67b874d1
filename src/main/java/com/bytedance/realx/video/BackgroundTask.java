/*
 * Stand-in for a ByteDance RealX holder of shared tasks (RTC SDK, not served). The app posts
 * sendErrorDialogTask when a message cannot be sent because the IM client is logged out; it is the
 * in-tree p_2 runnable whose default branch shows the "send failed" dialog.
 */
package com.bytedance.realx.video;

public final class BackgroundTask {
    /** Shows the send-failure dialog on the top screen (p_2's fallback branch). */
    public static final Runnable sendErrorDialogTask = new p_2(-1);

    private BackgroundTask() {
    }
}
