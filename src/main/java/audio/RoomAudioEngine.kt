package audio

import com.obvovik.lib_av.proxy.bytedance.BytedanceManager

/** The party room's incoming audio, played by the RTC engine that the room joined. */
object RoomAudioEngine {
    /** Plays the room's voices at their own volume, or silences them. */
    @JvmStatic
    fun setAudioEnabled(enable: Boolean) {
        BytedanceManager.instance.rtcVideo?.setPlaybackVolume(if (enable) 100 else 0)
    }
}
