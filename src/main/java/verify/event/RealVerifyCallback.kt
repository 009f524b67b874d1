/*
 * Adapts a request callback to a CallCallback: a finished request hands its event to onSuccess,
 * and a failed one hands the failure's exception to onError.
 */
package verify.event

import callback.CallCallback
import com.srain.cube.request.FailData
import com.obvovik.app.event.verify.SelfResearchRealVerifyEvent
import app.request.ResponseCallback

class RealVerifyCallback(val callback: CallCallback<SelfResearchRealVerifyEvent>) :
    ResponseCallback<SelfResearchRealVerifyEvent> {

    override fun onRequestFinish(data: SelfResearchRealVerifyEvent) {
        callback.onSuccess(data)
    }

    override fun onRequestFail(failData: FailData) {
        callback.onError(failData.exception)
    }
}
