package app.purchase;

import androidx.appcompat.app.q_2;

import appengine.ToastUtil;

import com.android.billingclient.api.h_2;
import com.android.billingclient.api.o_2;
import com.obvovik.app.feature.myprivilege.dialog.AmoPrivilegeOpenVipDialog;
import com.obvovik.app.feature.videocall.dialog.RallaTroBottomSheetDialog;

import app.dispatch4.DispatchTask;
import camera.Logger2;
import thread.pool.ThreadPools;

import java.util.List;

/**
 * Billing result callback that forwards to one of two dialogs. A kind of 0 selects the VIP dialog,
 * and any other value selects the call-charge sheet.
 */
public final class PurchaseResultListener implements o_2 {
    public final q_2 target;
    public final int kind;

    public PurchaseResultListener(q_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void v(h_2 result, List list) {
        switch (kind) {
            default:
                // Here target must be a RallaTroBottomSheetDialog, or the cast throws.
                RallaTroBottomSheetDialog rallaTroBottomSheetDialog = (RallaTroBottomSheetDialog) target;
                RallaTroBottomSheetDialog.handleBillingResult(rallaTroBottomSheetDialog, result, list);
                return;
            case 0:
                AmoPrivilegeOpenVipDialog amoPrivilegeOpenVipDialog = (AmoPrivilegeOpenVipDialog) target;
                AmoPrivilegeOpenVipDialog.Companion companion = AmoPrivilegeOpenVipDialog.Companion;
                fz.h_2.f(amoPrivilegeOpenVipDialog, "this$0");
                fz.h_2.f(result, "result");
                Logger2.debug("AmoPrivilegeOpenVipDial", "response Code: " + result.a);
                // The items are stored and an update is posted to the main thread only for
                // response code 0 with a non-null list.
                if (result.a != 0) {
                } else if (list != null) {
                    amoPrivilegeOpenVipDialog.billingItems = list;
                    ThreadPools.executeMain(new DispatchTask(amoPrivilegeOpenVipDialog, list, 24));
                } else {
                    // Code 0 with a null list shows result.a followed by result.b as a toast.
                    ToastUtil.getInstance().postToast(result.a + result.b, true);
                }

        }
    }
}
