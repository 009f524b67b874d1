/*
 * Runnable kept as one shared INSTANCE; each run opens the reward dialog, passing the string
 * "autoShow".
 */
package app.action;

import com.obvovik.app.feature.recruit.dialog.GetRewardDialog;

public final class AutoShowRewardTask implements Runnable {
    public static final AutoShowRewardTask INSTANCE = new AutoShowRewardTask();

    @Override
    public final void run() {
        GetRewardDialog.Companion.show("autoShow");
    }
}
