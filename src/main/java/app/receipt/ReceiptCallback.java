/*
 * Request callback for posting one push event's receipt. On finish it removes the event from its
 * EventProcessor, so the same id may be accepted again. On failure it only logs the event and
 * leaves it held. processOriginData passes the raw JSON through unchanged.
 */
package app.receipt;

import com.srain.cube.request.FailData;
import com.srain.cube.request.JsonData;

import camera.Logger2;
import app.push2.ServerPushBaseEvent;
import app.request.OriginDataCallback;

public final class ReceiptCallback implements OriginDataCallback<JsonData, JsonData> {

    public final EventProcessor handler;
    public final ServerPushBaseEvent receipt;

    public ReceiptCallback(EventProcessor handler, ServerPushBaseEvent receipt) {
        this.handler = handler;
        this.receipt = receipt;
    }

    @Override
    public final void onRequestFinish(JsonData result) {
        handler.removeEvent(receipt);
    }

    @Override
    public final JsonData processOriginData(JsonData originData) {
        return originData;
    }

    @Override
    public final void onRequestFail(FailData failData) {
        EventProcessor processor = EventProcessor.INSTANCE;
        Logger2.errorf("b", "postEventReceipt fail: %s", this.receipt);
    }
}
