package trigger

/** Told when the device was shaken. */
fun interface ShakeTrigger {
    fun onShake()
}
