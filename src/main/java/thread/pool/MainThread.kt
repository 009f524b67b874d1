package thread.pool

/** Runs block on the main thread, through ThreadPools.executeMain. */
fun executeMain(block: () -> Unit) {
    ThreadPools.executeMain(Runnable(block))
}
