package app.chat.call

import com.obvovik.app.feature.chat.presenter.ChatPresenter
import com.obvovik.app.router.Router
import com.obvovik.lib_av.datamodel.CallParams
import session.ChatSession
import callback.CallCallback

class CallParamsCallback(private val presenter: ChatPresenter, private val listener: ChatSession) :
        CallCallback<Any> {

    /**
     * Starts the call screen for this chat; a result that is not CallParams throws
     * ClassCastException here.
     */
    override fun onSuccess(o: Any) {
        val callParams = o as CallParams
        Router.getInstance().startCallWithFlags(presenter.activity, callParams, listener.chatId, true, false)
    }

    override fun onError(e: Throwable) {

    }
}
