/*
 * Runs one of three actions against an activity, chosen by the action code given at construction.
 */
package app.room.dispatch;

import app.ui.BaseActivity;

import com.obvovik.app.feature.lantaren.activity.CreatePartyActivity;
import com.obvovik.app.feature.lantaren.activity.RoomActivity;

public final class RoomActionRunnable implements Runnable {
    public final int action;
    public final BaseActivity target;

    @Override
    public final void run() {
        // Codes 0 and 1 expect a RoomActivity and any other value expects a CreatePartyActivity; a
        // mismatched target fails with ClassCastException.
        switch (action) {
            case 0: {
                RoomActivity activity = (RoomActivity) target;
                // getHeight is read when the runnable runs, so it gives the footer's laid-out
                // height; before layout it returns 0.
                activity.setChatInputBottomMargin(activity.getMBinding().footer.getHeight());
                return;
            }
            case 1: {
                RoomActivity activity = (RoomActivity) target;
                activity.showRoulettePop();
                return;
            }
            default:
                CreatePartyActivity.runPostedTask((CreatePartyActivity) target);
                return;
        }
    }

    public RoomActionRunnable(BaseActivity baseActivity, int i) {
        this.action = i;
        this.target = baseActivity;
    }
}
