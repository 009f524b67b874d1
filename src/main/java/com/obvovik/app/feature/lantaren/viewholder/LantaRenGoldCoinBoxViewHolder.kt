/*
 * Adds a badge to the notice view's root on attach and fills it either with a mm:ss countdown or
 * with the box text. Main-thread events drive it through a handler that attach registers and
 * detach unregisters. Detach also cancels the timer and removes the badge. The timer and openText
 * are shared state: the box text is shown directly only while no countdown runs, and a finished
 * countdown shows it.
 */
package com.obvovik.app.feature.lantaren.viewholder

import android.graphics.Color
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.NoticeViewBinding
import app.lantaren.notice.BaseLantaRenNoticePresenter
import com.obvovik.app.feature.lantaren.entity.gold.GoldCoinBoxInformationJsonEvent
import com.obvovik.app.feature.lantaren.entity.gold.GoldCoinBoxJsonEvent
import com.obvovik.app.feature.lantaren.entity.gold.ReceivedCoinDismissEvent
import com.obvovik.base.event.SimpleEventHandler
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale

/**
 * The room's gold coin box: a badge at the top end of the room that counts down the time left
 * until the box opens (from [GoldCoinBoxJsonEvent]), then shows the box's button text (from
 * [GoldCoinBoxInformationJsonEvent]); it hides again once the coins were received.
 */
class LantaRenGoldCoinBoxViewHolder : BaseLantaRenNoticePresenter() {

    private var badge: TextView? = null
    private var timer: CountDownTimer? = null
    /**
     * Starts empty, and an empty text hides the badge, so a countdown that ends before any
     * information event leaves the badge hidden.
     */
    private var openText: String = ""

    private val eventHandler = object : SimpleEventHandler() {
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onEvent(event: GoldCoinBoxJsonEvent) = startCountDown(event.lastTimeMillis)

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onEvent(event: GoldCoinBoxInformationJsonEvent) {
            openText = event.buttonText
            // During a countdown the text is only stored; onFinish shows it later.
            if (timer == null) showText(openText)
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onEvent(event: ReceivedCoinDismissEvent) = hide()
    }

    override fun attach(host: AppCompatActivity, binding: NoticeViewBinding?, pageTitle: String?) {
        super.attach(host, binding, pageTitle)
        // Without a binding no badge is added and the handler stays unregistered, so this holder
        // receives no events.
        val root = binding?.rootView ?: return
        val density = host.resources.displayMetrics.density
        val view = TextView(host).apply {
            id = View.generateViewId()
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setBackgroundColor(0x99000000.toInt())
            val pad = (6 * density).toInt()
            setPadding(pad, pad, pad, pad)
            visibility = View.GONE
        }
        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            // Sizes are in dp scaled by density; at density 2.0 the top margin is 240 px.
            topMargin = (120 * density).toInt()
            marginEnd = (12 * density).toInt()
        }
        root.addView(view, params)
        badge = view
        eventHandler.tryToRegisterIfNot()
    }

    override fun detach() {
        eventHandler.tryToUnregister()
        timer?.cancel()
        timer = null
        // Removes the badge from the parent it was added to, so a later attach does not leave two
        // badges.
        badge?.let { (it.parent as? android.view.ViewGroup)?.removeView(it) }
        badge = null
        super.detach()
    }

    private fun startCountDown(millis: Long) {
        // A new countdown replaces a running one; zero or negative millis shows the box text at
        // once.
        timer?.cancel()
        timer = null
        if (millis <= 0) {
            showText(openText)
            return
        }
        timer = object : CountDownTimer(millis, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = millisUntilFinished / 1000
                // Integer division truncates: 125000 ms gives 125 s, shown as "02:05". Minutes are
                // not capped, so 3700 s shows "61:40".
                showText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60))
            }

            override fun onFinish() {
                // Cleared first, so later information events show their text directly.
                timer = null
                showText(openText)
            }
        }.start()
    }

    private fun showText(text: String) {
        badge?.run {
            this.text = text
            visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    private fun hide() {
        // openText is kept, so a later countdown or information event shows the badge again.
        timer?.cancel()
        timer = null
        badge?.visibility = View.GONE
    }
}
