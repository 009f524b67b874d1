/*
 * Runnable that does one of two UI actions, chosen by kind, which the constructor used sets for
 * good. Kind 0 builds an InputYouBioPopup for the activity and string, attaches a prepared config
 * object and calls t() on it. Any other kind reads a lock-conversation push and then either routes
 * to the user lock-pay page or posts a LockConversationEvent.
 */
package app.action;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;
import mh.e_2;

import com.lxj.xpopup.enums.PopupAnimation;
import com.obvovik.app.event.newtip.LockConversationEvent;
import com.obvovik.app.feature.fate.dialog.InputYouBioPopup;
import com.obvovik.app.feature.serverpush.event.LockConversationPush;
import com.obvovik.app.router.Router;
import com.obvovik.base.model.User;

public final class ShowDialogTask implements Runnable {
    public final int kind;
    public final FragmentActivity activity;
    public final Object payload;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                FragmentActivity activity = this.activity;
                String str = (String) this.payload;
                // The config fields are filled and the object is assigned to a_5 before t() is
                // called, so the settings are in place when t() runs.
                e_2 config = new e_2();
                config.i = false;
                config.c = PopupAnimation.ScaleAlphaFromCenter;
                config.j = true;
                Intrinsics.checkNotNull(activity);
                InputYouBioPopup inputYouBioPopup = new InputYouBioPopup(activity, str);
                inputYouBioPopup.a_5 = config;
                inputYouBioPopup.t();
                return;
            default:
                LockConversationPush lockConversationPush = (LockConversationPush) this.payload;
                FragmentActivity currentActivity = this.activity;
                User user = User.fromJson(lockConversationPush.data.optJson("user"));
                String forbidUrl = lockConversationPush.data.optString("forbidUrl");
                Intrinsics.checkNotNullExpressionValue(forbidUrl, "optString(...)");
                String forbidType = lockConversationPush.data.optString("forbidType");
                Intrinsics.checkNotNullExpressionValue(forbidType, "optString(...)");
                String opportunity = lockConversationPush.data.optString("opportunity");
                Intrinsics.checkNotNullExpressionValue(opportunity, "optString(...)");
                // Only forbidType "lockPay" leads to an action; every other value returns without
                // effect.
                if (Intrinsics.areEqual(forbidType, "lockPay")) {
                    // Opportunity "fullScreen" opens the lock-pay page for the pushed user and
                    // forbidUrl. It needs a non-null activity and a user parsed from the "user"
                    // field, or the checks throw. Any other opportunity is posted as an event that
                    // carries that value.
                    if (Intrinsics.areEqual(opportunity, "fullScreen")) {
                        Router router = Router.Companion.getInstance();
                        Intrinsics.checkNotNull(currentActivity);
                        Intrinsics.checkNotNull(user);
                        router.openUserLockPay(currentActivity, user, forbidUrl);
                        return;
                    }
                    new LockConversationEvent(opportunity).post();
                    return;
                }
                return;
        }
    }

    public ShowDialogTask(FragmentActivity activity, String str) {
        this.kind = 0;
        this.activity = activity;
        this.payload = str;
    }

    public ShowDialogTask(LockConversationPush lockConversationPush, FragmentActivity activity) {
        this.kind = 1;
        this.payload = lockConversationPush;
        this.activity = activity;
    }
}
