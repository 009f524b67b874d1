/*
 * Holds onboarding state in companion fields that the whole process shares. updatePhase sets the
 * phase from a server integer and records the first non-empty uid. isOnboarding is true only for
 * an active phase and a uid that matches sessionUid.
 */
package app.onboarding

import camera.Logger2
import com.obvovik.app.constants.chat.onboarding.OnboardingPhase

class OnboardingManager {

    companion object {
        val instance = OnboardingManager()

        var phase: OnboardingPhase = OnboardingPhase.NOT_SUPPORTED

        var sessionUid: String? = null

        var uid: String? = null

        private const val TAG = "user-onboarding"

        var refreshed = false

        @JvmStatic
        fun isOnboarding(): Boolean {
            val onboaring =
                phase != OnboardingPhase.NOT_SUPPORTED &&
                        phase != OnboardingPhase.END &&
                        phase != OnboardingPhase.ALL_ONBOARDING_PHASE_COMPLETED
            Logger2.debug(TAG, "is onboarding: $onboaring, $phase, $sessionUid, $uid")
            // Kotlin == on nullable strings treats two nulls as equal. So an active phase with
            // neither uid set still returns true.
            return onboaring && uid == sessionUid
        }
    }

    fun updatePhase(phase: Int, uid: String) {
        Companion.phase = OnboardingPhase.fromValue(phase)
        // Only the first non-empty uid is kept; later calls never replace it.
        if (Companion.uid == null && uid.isNotEmpty()) {
            Companion.uid = uid
        }
        Logger2.debug(TAG, "force refresh onboarding pause from server: $phase, $uid")
    }

    fun isInPhase(phase: OnboardingPhase): Boolean {
        Logger2.debug(TAG, "in onboarding phase: $phase, ${Companion.phase}")
        return Companion.phase == phase
    }

}
