/*
 * Runnable that shows the MatchYouDialog for a pair of users on the activity returned by
 * BackendFactory. Both users are required, and a null one throws before anything else happens. The
 * dialog is shown only while the app is in the foreground and that activity is alive. Otherwise
 * the task returns and the request is dropped, with no retry.
 */
package app.action;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;
import app.activity.tracker.AppForegroundState;
import appengine.BackendFactory;

import com.obvovik.app.feature.fate.dialog.MatchYouDialog;
import com.obvovik.base.model.User;

public final class ShowMatchDialogTask implements Runnable {
    public final User fromUser;
    public final User toUser;

    @Override
    public final void run() {
        User fromUser = this.fromUser;
        User toUser = this.toUser;
        MatchYouDialog.Companion companion = MatchYouDialog.Companion;
        Intrinsics.checkNotNull(fromUser);
        Intrinsics.checkNotNull(toUser);
        AppForegroundState state = AppForegroundState.instance;
        if (AppForegroundState.instance.isForeground()) {
            FragmentActivity activity = BackendFactory.getInstance().getFragment();
            // A finishing or destroyed activity is treated the same as no activity.
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                MatchYouDialog matchYouDialog = new MatchYouDialog();
                Bundle bundle = new Bundle();
                // The users are passed as Serializable arguments under the keys "fromUser" and
                // "toUser".
                bundle.putSerializable("fromUser", fromUser);
                bundle.putSerializable("toUser", toUser);
                matchYouDialog.setArguments(bundle);
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                matchYouDialog.show(supportFragmentManager, MatchYouDialog.class.getSimpleName());
            }
        }
    }

    public ShowMatchDialogTask(User fromUser, User toUser) {
        this.fromUser = fromUser;
        this.toUser = toUser;
    }
}
