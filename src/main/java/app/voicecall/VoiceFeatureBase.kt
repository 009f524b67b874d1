package app.voicecall

import android.support.v4.media.b_2

/**
 * Adds no members; all behaviour comes from b_2.
 */
class VoiceFeatureBase : b_2() {

}
