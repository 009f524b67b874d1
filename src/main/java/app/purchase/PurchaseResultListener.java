/*
 * Routes a billing SKU-details reply to one of two dialogs, chosen by the kind given at
 * construction: kind 0 hands it to an AmoPrivilegeOpenVipDialog, and any other value goes to
 * RallaTroBottomSheetDialog.handleBillingResult. The target must match the kind, since each branch
 * casts it.
 */
package app.purchase;

import app.ui.BaseBottomSheetDialog;

import appengine.ToastUtil;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.obvovik.app.feature.myprivilege.dialog.AmoPrivilegeOpenVipDialog;
import com.obvovik.app.feature.videocall.dialog.RallaTroBottomSheetDialog;

import app.dispatch4.DispatchTask;
import camera.Logger2;
import thread.pool.ThreadPools;

import java.util.List;

public final class PurchaseResultListener implements SkuDetailsResponseListener {
    public final BaseBottomSheetDialog target;
    /**
     * Selects the branch in onSkuDetailsResponse; only 0 is tested, and every other value falls to
     * the default branch.
     */
    public final int kind;

    public PurchaseResultListener(BaseBottomSheetDialog target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSkuDetailsResponse(BillingResult result, List list) {
        switch (kind) {
            default:
                // Here target must be a RallaTroBottomSheetDialog, or the cast throws.
                RallaTroBottomSheetDialog rallaTroBottomSheetDialog = (RallaTroBottomSheetDialog) target;
                RallaTroBottomSheetDialog.handleBillingResult(rallaTroBottomSheetDialog, result, list);
                return;
            case 0:
                AmoPrivilegeOpenVipDialog amoPrivilegeOpenVipDialog = (AmoPrivilegeOpenVipDialog) target;
                AmoPrivilegeOpenVipDialog.Companion companion = AmoPrivilegeOpenVipDialog.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(amoPrivilegeOpenVipDialog, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
                Logger2.debug("AmoPrivilegeOpenVipDial", "response Code: " + result.getResponseCode());
                // A nonzero response code is only logged. With code 0, a non-null list is stored
                // on the dialog before a task carrying it is posted to the main thread, and a null
                // list shows a toast of the code followed by the debug message.
                if (result.getResponseCode() != 0) {
                } else if (list != null) {
                    amoPrivilegeOpenVipDialog.billingItems = list;
                    ThreadPools.executeMain(new DispatchTask(amoPrivilegeOpenVipDialog, list, 24));
                } else {
                    ToastUtil.getInstance().postToast(result.getResponseCode() + result.getDebugMessage(), true);
                }

        }
    }
}
