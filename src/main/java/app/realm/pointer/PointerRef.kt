/*
 * Tracks native Realm pointer wrappers with phantom references. Each new reference adds itself to
 * the head of a shared doubly linked list, which keeps it strongly reachable so it can reach its
 * queue once the wrapper is collected. unlink removes an entry.
 */
package app.realm.pointer

import io.realm.kotlin.internal.interop.LongPointerWrapper
import java.lang.ref.PhantomReference
import java.lang.ref.ReferenceQueue
import java.util.concurrent.atomic.AtomicBoolean

class PointerRef(
    pointer: LongPointerWrapper<*>,
    queue: ReferenceQueue<in LongPointerWrapper<*>>?
) : PhantomReference<LongPointerWrapper<*>>(pointer, queue) {

    val releaser = PointerReleaser
    /**
     * A phantom reference's get always returns null, so the released flag and the raw pointer are
     * captured here while the wrapper is still available.
     */
    val released: AtomicBoolean = pointer.released
    val ptr = pointer.ptr
    var prev: PointerRef? = null
    var next: PointerRef? = null

    init {
        // This locks the same listHolder instance that the synchronized unlink uses, so inserts
        // and removals never interleave.
        synchronized(listHolder) {
            prev = null
            next = listHolder.head
            next?.prev = this
            listHolder.head = this
        }
    }

    class PointerList {
        var head: PointerRef? = null

        @Synchronized
        fun unlink(ref: PointerRef) {
            val next: PointerRef? = ref.next
            val prev: PointerRef? = ref.prev
            ref.next = null
            ref.prev = null
            if (prev != null) {
                prev.next = next
            } else {
                head = next
            }
            next?.prev = prev
        }
    }

    companion object {
        val listHolder = PointerList()
    }
}
