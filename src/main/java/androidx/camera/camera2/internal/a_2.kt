package androidx.camera.camera2.internal

import callback.PairCallback
import com.obvovik.app.net.NetworkErrorRouter
import com.obvovik.lib_av.datamodel.CallParams
import com.srain.cube.request.CustomNetworkException
import ext.putParam
import ext.trackEvent
import java.util.function.Consumer

/**
 * Small callbacks picked by kind:
 * 19 hands a request's error to the error router (target = NetworkErrorRouter.Companion);
 * 28 reports how an incoming call found the app (target = the call's CallParams): with the app in
 *    front or not, and whether its channel was the one already waiting (the Pair's flags).
 */
class a_2(private val target: Any?, private val kind: Int) :
    PairCallback<Pair<Boolean, Boolean>>, Consumer<CustomNetworkException> {

    override fun accept(error: CustomNetworkException) {
        if (kind == 19) (target as NetworkErrorRouter.Companion).handleError(error)
    }

    override fun onEvent(event: Pair<Boolean, Boolean>) {
        if (kind != 28) return
        val params = target as CallParams
        trackEvent("receive_call")
            .putParam("type", params.type)
            .putParam("channel_id", params.channelId)
            .putParam("is_foreground", event.first.toString())
            .putParam("same_channel", event.second.toString())
            .send()
    }
}
