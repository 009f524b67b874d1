/*
 * Runs makeup filter calls on a dedicated `HandlerThread`. Public methods wrap requests in
 * `Message`s, and the handler dispatches them by `what`, mapping `MakeupType` values to the
 * filter's type strings. Because one looper handles messages in send order, calls from a single
 * caller thread reach the filter in order. Intensity requests pass a range warning and an
 * `iAuth.W` check before being queued.
 */
package com.cm.beauty.makeup

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import com.galravan.beauty.module.makeup.MakeupType
import beauty.BeautyRegistry
import com.galravan.beauty.module.makeup.IMakeupBeautyModule
import com.galravan.beauty.module.makeup.MakeupAuth

/**
 * 美妆模块
 */
class MakeupModule : IMakeupBeautyModule() {


  val iAuth: MakeupAuth by lazy { MakeupAuth() }

  /**
   * Only warns: its result is unused, so out-of-range intensities are still sent.
   */
  private val rangeCheck by lazy { BeautyRegistry() }

  /**
   * Bound to the background looper, so every `filter` call here runs off the caller's thread.
   */
  private val handler: Handler

  init {
    val makeupThread = HandlerThread("MakeupBeautyModuleThread")
    // The thread must be started before its looper is available to the `Handler`.
    makeupThread.start()
    handler = Handler(makeupThread.looper) { message ->
      when (message.what) {
        MSG_ADD_MAKEUP -> {
          val makeupPath = message.obj as String
          filter?.addLibraryPath(makeupPath)
          filter?.addMakeup(makeupPath)
        }
        MSG_SET_MAKEUP_INTENSITY -> {
          val holder = message.obj as SetValueHolder
          val value = holder.value
          holder.type.run {
            // The `when` covers every `MakeupType`. Types with an empty branch drop the intensity
            // silently.
            when (this) {
              MakeupType.Whole -> filter?.setMakeupIntensity("makeup_all", value)
              MakeupType.EarShadow -> filter?.setMakeupIntensity("makeup_blush", value)
              // Blusher has no intensity mapping, while EarShadow maps to "makeup_blush".
              MakeupType.Blusher -> {}
              MakeupType.EyeShadow -> filter?.setMakeupIntensity("makeup_eyes", value)
              MakeupType.BrowShadow -> filter?.setMakeupIntensity("makeup_eyebrow", value)
              MakeupType.Highlighter -> {}
              MakeupType.EyePupil -> filter?.setMakeupIntensity("makeup_pupil", value)
              MakeupType.EyeLiner -> {}
              MakeupType.EyeLashes -> {}
              MakeupType.Lips -> filter?.setMakeupIntensity("makeup_lips", value)
              MakeupType.Other -> {}
              MakeupType.LUT -> filter?.setMakeupIntensity("makeup_lut", value)
              MakeupType.LipsLine -> {}
            }
          }
        }
        MSG_SET_MAKEUP_LIP_TYPE -> {
          val lipsTextureType = message.obj as Int
          // Lip texture constants map to filter indices 0 to 4. Any other value is ignored.
          when (lipsTextureType) {
            IMakeupBeautyModule.LIP_TEXTURE_TYPE_DEFAULT -> {
              filter?.setLipsTexture(0)
            }
            IMakeupBeautyModule.LIP_TEXTURE_TYPE_NATURAL -> {
              filter?.setLipsTexture(1)
            }
            IMakeupBeautyModule.LIP_TEXTURE_TYPE_FROG -> {
              filter?.setLipsTexture(2)
            }
            IMakeupBeautyModule.LIP_TEXTURE_TYPE_MIRROR-> {
              filter?.setLipsTexture(3)
            }
            IMakeupBeautyModule.LIP_TEXTURE_TYPE_FLASH -> {
              filter?.setLipsTexture(4)
            }
          }
        }
        MSG_REMOVE_MAKEUP -> {
          val makeupType = message.obj as MakeupType
          when (makeupType) {
            // Whole clears every makeup layer rather than removing a single type.
            MakeupType.Whole -> filter?.removeMakeupAll()
            MakeupType.EarShadow -> filter?.removeMakeupWithType("makeup_blush")
            MakeupType.Blusher -> {}
            MakeupType.EyeShadow -> filter?.removeMakeupWithType("makeup_eyes")
            MakeupType.BrowShadow -> filter?.removeMakeupWithType("makeup_eyebrow")
            // Highlighter can be removed as "makeup_facial" even though it has no intensity
            // mapping.
            MakeupType.Highlighter -> filter?.removeMakeupWithType("makeup_facial")
            MakeupType.EyePupil -> filter?.removeMakeupWithType("makeup_pupil")
            MakeupType.EyeLiner -> {}
            MakeupType.EyeLashes -> {}
            MakeupType.Lips -> filter?.removeMakeupWithType("makeup_lips")
            MakeupType.Other -> {}
            MakeupType.LUT -> {}
            MakeupType.LipsLine -> {}
          }
        }
        MSG_CLEAR_MAKEUP -> {
          filter?.removeMakeupAll()
        }
      }
      // Returning true marks the message as handled.
      return@Handler true
    }
  }

  fun clearAll() {
    // `obtain` reuses a pooled message instead of allocating a new one.
    val message = Message.obtain()
    message.what = MSG_CLEAR_MAKEUP
    handler.sendMessage(message)
  }

  fun setMakeupIntensity(type: MakeupType, intensity: Float) {
    rangeCheck.warnIfOutOfRange(type.getType(), intensity)

    // Denied types return without queueing. The range warning above still fires for them.
    if (!iAuth.W(type.getType())) {
      return
    }
    val message = Message.obtain()
    message.what = MSG_SET_MAKEUP_INTENSITY
    message.obj = SetValueHolder(type, intensity)
    handler.sendMessage(message)
  }

  /**
   * Bundles type and value because `Message.obj` holds a single object.
   */
  data class SetValueHolder(val type: MakeupType, val value: Float)

  /**
   * These `what` codes are only meaningful to this module's handler.
   */
  companion object {
    private const val MSG_ADD_MAKEUP = 1
    private const val MSG_SET_MAKEUP_INTENSITY = 2
    private const val MSG_SET_MAKEUP_LIP_TYPE = 3
    private const val MSG_REMOVE_MAKEUP = 4
    private const val MSG_CLEAR_MAKEUP = 5
  }

}
