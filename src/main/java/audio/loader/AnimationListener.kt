package audio.loader

/** Hears a gift animation's start, end and cancel (GiftAnimationCallback). */
interface AnimationListener {
    fun onGiftAnimationStart()
    fun onGiftAnimationEnd()
    fun onGiftAnimationCancel()
}
