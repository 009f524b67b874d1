package norbelor

import okio.BufferedSource

/** Opens one source of data both for reads at any position and as a stream. */
interface DualSourceProvider {
    fun openRandomAccessSource(): RandomAccessSource

    fun openStreamingSource(): BufferedSource
}
