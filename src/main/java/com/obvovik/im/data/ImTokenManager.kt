package com.obvovik.im.data

import app.chat.url.ChatUrls
import camera.Logger2
import com.obvovik.net.request.RequestWithJsonDataReturn
import com.srain.cube.request.JsonData
import credential.CredentialStore
import im.core.ResultCallback
import imclient.ImClient

/**
 * Keeps the signed-in user's IM connection: asks the server for a fresh IM token of the vendor
 * (EnsureTokenCallback keeps it), then logs in to the vendor with the kept token. Received
 * messages reach the app's listeners from then on.
 */
object ImTokenManager {

    @JvmStatic
    fun ensureTokenAndLogin() {
        val proxy = ImClient.INSTANCE.proxy
        val vendorType = proxy.vendorType
        proxy.isStarted.set(true)
        val request = RequestWithJsonDataReturn<JsonData>()
        request.requestData.setRequestUrl(ChatUrls.tokenRefreshUrl).addQueryData("vendorType", vendorType)
        request.setRequestHandler(EnsureTokenCallback("im_token", vendorType, Runnable {
            proxy.vendorLogin(CredentialStore.getCredentials(vendorType), ResultCallback<Void> { success, _, exception ->
                Logger2.infof("==>lib-im", "im login %s %s", success, exception)
            })
        }))
        request.enqueue()
    }
}
