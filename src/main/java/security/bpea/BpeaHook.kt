/*
 * Offers static entry and exit hooks that take a certificate and behave the same way. Each ends by
 * running the callback held in HookRegistry and does nothing further when no callback is set. Both
 * declare BPEAException for Java callers.
 */
package security.bpea

import android.os.SystemClock
import com.bytedance.bpea.basics.BPEAException
import com.bytedance.bpea.basics.Cert
import com.bytedance.bpea.basics.EntryCategory
import hookregistry.HookRegistry
import java.util.LinkedHashMap

object BpeaHook {
    @JvmStatic
    @Throws(BPEAException::class)
    fun runEntryHook(cert: Cert) {
        EntryCategory.BPEA_ENTRY.type
        System.currentTimeMillis()
        System.nanoTime()
        SystemClock.currentThreadTimeMillis()
        LinkedHashMap<String, Any?>()
        // The safe call makes a missing callback a no-op, and anything the callback throws
        // propagates to the hook's caller.
        HookRegistry.callback?.execute()
    }

    @JvmStatic
    @Throws(BPEAException::class)
    fun runExitHook(cert: Cert) {
        EntryCategory.BPEA_ENTRY.type
        System.currentTimeMillis()
        System.nanoTime()
        SystemClock.currentThreadTimeMillis()
        LinkedHashMap<String, Any?>()
        HookRegistry.callback?.execute()
    }
}
