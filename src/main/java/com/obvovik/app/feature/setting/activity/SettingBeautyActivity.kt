package com.obvovik.app.feature.setting.activity

import android.view.TextureView
import app.beauty2.BeautyKeys
import app.beauty2.BeautyTypeMaps
import app.binding.SettingBeautyBinding
import app.handler.BeautyRtcEventHandler
import com.cm.beauty.engine.BeautyFilterController
import com.galravan.ui.ext.config_type.MakeupData
import com.galravan.ui.ext.config_type.RenderType
import com.galravan.ui.ext.config_type.TabData
import com.galravan.ui.ext.extension.ui.PanelFragment
import com.obvovik.amo.R
import com.obvovik.app.base.mvvm.BaseViewBindingActivity
import com.obvovik.base.event.SimpleEventHandler
import com.obvovik.lib_av.proxy.bytedance.BytedanceManager
import com.ss.bytertc.engine.VideoCanvas
import com.ss.bytertc.engine.data.StreamIndex
import com.tencent.mmkv.MMKV
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Beauty settings: the camera's preview through the beauty processor, under the beauty panel.
 * Each beauty value that the panel sets is kept under its BeautyKeys key and handed to the
 * engine's filter controller, which applies it only where the engine's licence allows.
 */
class SettingBeautyActivity : BaseViewBindingActivity<SettingBeautyBinding>() {

    /** Set once a value changes here, or when an RTC event closes the page. */
    val beautyChanged = AtomicBoolean(false)

    private val filterController = BeautyFilterController()

    /** The beauty items (BeautyTypeMaps ids) with the key that keeps each one's value. */
    private val keys = linkedMapOf(1001 to BeautyKeys.skinSmoothKey, 1002 to BeautyKeys.whiteKey,
        1003 to BeautyKeys.ruddyKey, 1004 to BeautyKeys.bigEyeKey, 1005 to BeautyKeys.faceThinKey)

    override fun setupViews() {
        val binding = requireViewBinding()
        binding.ivBack.setOnClickListener { finish() }
        val rtc = BytedanceManager.instance
        rtc.registerBeautyProcessor()
        rtc.rtcVideo?.setLocalVideoCanvas(StreamIndex.STREAM_INDEX_MAIN, VideoCanvas().apply {
            renderView = TextureView(this@SettingBeautyActivity).also { binding.localVideoContainer.addView(it) }
        })
        rtc.rtcVideo?.startVideoCapture()

        val mmkv = MMKV.defaultMMKV()!!
        val panel = PanelFragment()
        panel.tabsProvider = {
            listOf(TabData("beauty", keys.map { (id, key) ->
                MakeupData(BeautyTypeMaps.simpleBeautyTypes[id]!!.type, RenderType(id),
                    intArrayOf((mmkv.getFloat(key, 0f) * 100).toInt()))
            }))
        }
        panel.newPanelInitializer = { newPanel ->
            var current: RenderType? = null
            newPanel.level2Manager.onRender = { current = it }
            newPanel.onProgressChanged = { progress ->
                current?.let {
                    val value = progress / 100f
                    mmkv.putFloat(keys[it.id]!!, value)
                    mmkv.putBoolean(BeautyKeys.parameterChangedKey, true)
                    filterController.applyBeauty(BeautyTypeMaps.simpleBeautyTypes[it.id]!!, value, true)
                    beautyChanged.set(true)
                }
            }
        }
        supportFragmentManager.beginTransaction().add(R.id.beauty_fragment_container, panel).commit()
    }

    override fun setupEventHandler(): SimpleEventHandler = BeautyRtcEventHandler(this)

    override fun finish() {
        BytedanceManager.instance.stopLocalMedia()
        super.finish()
    }
}
