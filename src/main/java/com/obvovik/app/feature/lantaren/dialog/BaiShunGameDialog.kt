package com.obvovik.app.feature.lantaren.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.obvovik.app.feature.lantaren.entity.game.GameConfig
import com.obvovik.app.feature.web.entity.BaiShunGameConfig
import com.obvovik.app.feature.web.view.BaiShunGameWebView
import userdata.UserData
import java.util.Locale

/**
 * Bottom sheet over the voice room that runs a BaiShun H5 game: the [GameConfig] passed in the
 * "config" argument names the game; its page is loaded in a [BaiShunGameWebView] whose bridge
 * gets the app id, user, room and login code.
 */
class BaiShunGameDialog : DialogFragment() {

    private var webView: BaiShunGameWebView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return BaiShunGameWebView(requireContext()).also { webView = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("DEPRECATION")
        val config = arguments?.getSerializable("config") as? GameConfig
        if (config == null) {
            dismissAllowingStateLoss()
            return
        }
        val uid = UserData.instance.uid ?: ""
        val baiShun = BaiShunGameConfig().apply {
            appId = config.appId
            userId = uid
            roomId = config.roomId ?: ""
            language = Locale.getDefault().language
        }
        BaiShunCodeAction(baiShun, uid, config).invoke()
        webView?.run {
            setConfig(baiShun)
            loadUrl(config.downloadUrl)
        }
    }

    override fun onStart() {
        super.onStart()
        // The game takes the lower 70 % of the screen over a transparent background.
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val height = (resources.displayMetrics.heightPixels * 0.7f).toInt()
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, height)
            setGravity(Gravity.BOTTOM)
        }
    }

    override fun onDestroyView() {
        webView?.run {
            stopLoading()
            destroy()
        }
        webView = null
        super.onDestroyView()
    }
}
