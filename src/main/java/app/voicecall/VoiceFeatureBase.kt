package app.voicecall

import com.obvovik.app.app.etc.FeatureGroup

/**
 * Adds no members; all behaviour comes from FeatureGroup.
 */
class VoiceFeatureBase : FeatureGroup() {

}
