/*
 * Base for events pushed from the server, reading the id, key, receipt flag, timestamp, display
 * flags and visibility condition from the JSON at construction. Subclasses supply takeAction,
 * which execute runs. setComplete reports completion to the listener's EventProcessor: events with
 * needReceipt post a receipt request carrying eventId and leave the rest to a ReceiptCallback,
 * while other events are removed from the processor at once.
 */
package app.push2;

import com.srain.cube.request.JsonData;
import com.obvovik.net.request.RequestWithJsonDataReturn;

import camera.Logger2;

import app.receipt.EventProcessor;
import app.receipt.ReceiptCallback;

import api.ApiHostConfig;

import pushlistener.EventCompleteListener;

public abstract class ServerPushBaseEvent {

    public final String eventId;
    public final String eventKey;
    public final boolean needReceipt;
    public final String timestampKey;
    public final long timestamp;
    public final boolean allShow;
    public final JsonData visibleCondition;

    private EventCompleteListener mEventCompleteListener;

    public ServerPushBaseEvent(JsonData jsonData) {
        eventId = jsonData.optString("");
        eventKey = jsonData.optString("key");
        needReceipt = jsonData.optBoolean("needReceipt");
        timestampKey = jsonData.optString("tsKey");
        timestamp = jsonData.optLong("");
        allShow = jsonData.optBoolean("allShow");
        visibleCondition = jsonData.optJson("visibleCondition");
    }

    public final void setComplete() {
        // With no listener set, completion is skipped entirely: no receipt is posted and the event
        // is not removed.
        if (mEventCompleteListener != null) {
            // The listener is cast to EventProcessor, so a listener of any other type makes
            // setComplete throw ClassCastException.
            EventProcessor processor = (EventProcessor) mEventCompleteListener;
            Logger2.infof("", "onComplete: %s", this);
            if (needReceipt) {
                // Events that need a receipt report back to the server first.
                Logger2.infof("", "postEventReceipt: %s", this);
                RequestWithJsonDataReturn request = new RequestWithJsonDataReturn<>();
                request.getRequestData().setRequestUrl(ApiHostConfig.EVENT_RECEIPT_URL).addQueryData("", eventId);
                request.setRequestHandler(new ReceiptCallback(processor, this));
                // The event stays with the processor here; only the ReceiptCallback, given both
                // processor and event, can act on it after the request returns.
                request.enqueue();
            } else {
                processor.removeEvent(this);
            }
        }
    }

    public abstract void takeAction();

    @Override
    public String toString() {
        return "ServerPushBaseEvent{" +
                "eventId='" + eventId + '\'' +
                ", eventKey='" + eventKey + '\'' +
                ", needReceipt=" + needReceipt +
                '}';
    }

    public void execute() {
        takeAction();
    }

    public void setEventCompleteListener(EventCompleteListener eventCompleteListener) {
        // If this is not called before setComplete, that call does nothing.
        mEventCompleteListener = eventCompleteListener;
    }
}
