/*
 * Feeds a label-list request into an RxJava stream. The raw JSON is wrapped with the request tag
 * into a LabelsEvent. Success emits it once and then completes.
 */
package com.obvovik.app.feature.user.data

import com.srain.cube.request.FailData
import com.srain.cube.request.JsonData
import com.srain.cube.request.RequestDefaultHandler
import com.obvovik.app.event.user.label.LabelsEvent
import io.reactivex.ObservableEmitter

class AllLabelsRequestHandler(private val requestTag: Any,
                              private val emitter: ObservableEmitter<LabelsEvent>) : RequestDefaultHandler<LabelsEvent, JsonData>() {

    override fun processOriginData(originData: JsonData): LabelsEvent {
        return LabelsEvent(requestTag, originData)
    }

    override fun onRequestFinish(event: LabelsEvent) {
        emitter.onNext(event)
        emitter.onComplete()
    }

    override fun onRequestFail(data: FailData?) {
        // The error wraps the failure's exception, with a null cause when no FailData arrives.
        emitter.onError(Exception(data?.exception))
    }
}
