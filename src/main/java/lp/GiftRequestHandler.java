package lp;

import android.app.Dialog;

import com.srain.cube.request.FailData;
import com.srain.cube.request.JsonData;
import com.obvovik.app.event.pay.PayWayListEvent;

import app.request.OriginDataCallback;

/**
 * Handles the pay-way list request of a purchase: turns the answer into a PayWayListEvent tagged
 * with requestTag, closes the loading dialog and posts the event. On failure it only closes the
 * dialog (the request itself posts the failed event when asked to).
 */
public final class GiftRequestHandler implements OriginDataCallback<PayWayListEvent, JsonData> {
    private final Dialog loadingDialog;
    private final Object requestTag;

    public GiftRequestHandler(Dialog loadingDialog, Object requestTag) {
        this.loadingDialog = loadingDialog;
        this.requestTag = requestTag;
    }

    @Override
    public PayWayListEvent processOriginData(JsonData originData) {
        return new PayWayListEvent(requestTag, originData.optJson("data"));
    }

    @Override
    public void onRequestFinish(PayWayListEvent result) {
        dismissLoading();
        if (result != null) {
            result.post();
        }
    }

    @Override
    public void onRequestFail(FailData failData) {
        dismissLoading();
    }

    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
