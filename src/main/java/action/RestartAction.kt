package action

/** Starts a screen again, as RestartActivityAction does for its activity. */
interface RestartAction {
    fun restart()
}
