package app.chat.call

import com.obvovik.app.feature.chat.presenter.ChatPresenter
import com.obvovik.app.router.Router
import com.obvovik.lib_av.datamodel.CallParams
import chatpage.ChatPageInfo
import callback.CallCallback

class CallParamsCallback(private val presenter: ChatPresenter, private val listener: ChatPageInfo) :
        CallCallback<Any> {

    /**
     * Starts the call screen for this chat, with the page's origin (as the presenter's
     * onVideoCallParams does); a result that is not CallParams throws ClassCastException here.
     */
    override fun onSuccess(o: Any) {
        val callParams = o as CallParams
        Router.getInstance().startCallWithFlags(presenter.activity, callParams, listener.from, true, false)
    }

    override fun onError(e: Throwable) {

    }
}
