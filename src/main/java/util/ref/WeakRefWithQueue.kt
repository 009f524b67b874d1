/*
 * A weak reference registered with a queue, so the queue receives it after its referent is
 * collected.
 */
package util.ref

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

class WeakRefWithQueue<T>(value: T?, queue: ReferenceQueue<T>) : WeakReference<T>(value, queue) {
    init {
        value?.hashCode()
    }
}
