/*
 * Wraps a Sink so that the first IOException from write, flush or close sets failed and goes to
 * onError instead of being thrown. While failed stays true, writes discard their bytes, and flush
 * and close return without reaching the delegate.
 */
package app.io

import java.io.IOException
import okio.Buffer
import okio.ForwardingSink
import okio.Sink

/**
 * 包装 Sink：底层出现 IOException 后标记失败并回调 onError，不再向外抛出；
 * 失败之后写入的数据直接丢弃。
 */
class SafeSink(
    delegate: Sink,
    val onError: (IOException) -> Unit
) : ForwardingSink(delegate) {
    var failed = false
    override fun write(source: Buffer, byteCount: Long) {
        if (failed) {
            // The bytes are consumed from source, not left there, so the caller's buffer still
            // moves forward as if the write had succeeded.
            source.skip(byteCount)
            return
        }
        try {
            super.write(source, byteCount)
        } catch (e: IOException) {
            // 标记失败并回调，不再抛出
            failed = true
            onError(e)
        }
    }
    override fun flush() {
        if (failed) return
        try {
            super.flush()
        } catch (e: IOException) {
            failed = true
            onError(e)
        }
    }
    override fun close() {
        if (failed) return
        try {
            super.close()
        } catch (e: IOException) {
            failed = true
            onError(e)
        }
    }
}
