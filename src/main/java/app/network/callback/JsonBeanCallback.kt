/*
 * Resumes a suspended coroutine with a request's outcome, turning the raw response into an object
 * of the request's responseType.
 */
package app.network.callback

import app.net.JsonRequest
import app.request.OriginDataCallback
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.parser.Feature
import com.srain.cube.request.FailData
import com.srain.cube.request.JsonData
import com.obvovik.app.event.BaseResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import org.json.JSONObject

class JsonBeanCallback(private val typeHolder: JsonRequest<*>, private val continuation: Continuation<Any?>): OriginDataCallback<Any, Any> {
    override fun onRequestFail(failData: FailData) {
        continuation.resumeWithException(failData.exception)
    }

    override fun processOriginData(originData: Any): Any {
        val jsonData = originData as JsonData
        // Wraps the raw data as JSON text to parse the BaseResponse envelope, then turns its data
        // field back into text for the typed parse.
        val jsonObject = JSON.parseObject(JSONObject.wrap(jsonData.rawData).toString(), BaseResponse::class.java)
        val data = JSONObject.wrap(jsonObject.data)
        // responseType must be set before this runs, or the !! throws; fields that don't match the
        // target type are ignored.
        return JSON.parseObject(data.toString(), typeHolder.responseType!!, Feature.IgnoreNotMatch)
    }

    override fun onRequestFinish(result: Any?) {
        continuation.resume(result)
    }
}
