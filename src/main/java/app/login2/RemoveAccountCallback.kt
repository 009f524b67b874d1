/*
 * Reports removal of a related account. Success and failure both post a RemoveRelatedAccountEvent
 * built from the same id and type, so subscribers cannot tell them apart by the event, and the
 * response body is never read.
 */
package app.login2

import com.srain.cube.request.FailData
import com.srain.cube.request.JsonData
import com.obvovik.app.event.login.RemoveRelatedAccountEvent
import app.request.OriginDataCallback

class RemoveAccountCallback(private val accountId: Any, private val accountType: String) :
        OriginDataCallback<Any?, Any?> {

    override fun onRequestFinish(data: Any?) {
        val event = data as RemoveRelatedAccountEvent?
        event?.post()
    }

    override fun processOriginData(o: Any?): Any? {
        // Only the type is checked; a response that is not JsonData throws ClassCastException.
        o as JsonData
        return RemoveRelatedAccountEvent(accountId, accountType)
    }

    override fun onRequestFail(failData: FailData) {
        RemoveRelatedAccountEvent(accountId, accountType).post()
    }
}
