/*
 * Opens a file either as a random-access source, which reads at given positions through a
 * FileChannel, or as a buffered okio stream; each call opens its own input stream on the file.
 */
package norbelor

import java.io.File
import okio.Buffer
import okio.BufferedSource
import okio.buffer
import okio.source

/** Provides files as [RandomAccessSource] and [BufferedSource]. */
class FileSourceProvider(private val file: File) : DualSourceProvider {

  override fun openRandomAccessSource(): RandomAccessSource {
    val channel = file.inputStream().channel
    return object : RandomAccessSource {
      override fun read(sink: Buffer, position: Long, byteCount: Long): Long {
        // Reads from an absolute position and leaves the channel's own position unchanged.
        return channel.transferTo(position, byteCount, sink)
      }

      override fun close() {
        channel.close()
      }
    }
  }

  override fun openStreamingSource(): BufferedSource {
    return file.inputStream().source().buffer()
  }
}
