package app.coroutines.io

import kotlin.coroutines.Continuation
import java.nio.Buffer

open class ContinuationSupport : o7.d_2 {
    /**
     * Builds the resulting resource from the buffer bytes:
     * - If the incoming buffer is a wrapped ByteBuffer and is fully covering the underlying array,
     *   we can reuse the array without copying.
     * - Otherwise, copy bytes once.
     */
    override fun a(helper: c7.w_2, cache: a7.i_2?): c7.w_2 {
        // Throws ClassCastException if the helper holds anything other than n7.c_2.
        val service = helper.get() as n7.c_2
        val bufferCopy = service.a.a.a.getData().asReadOnlyBuffer()
        val backing = if (!bufferCopy.isReadOnly && bufferCopy.hasArray()) {
            v7.a_2.b_2(bufferCopy.array(), bufferCopy.arrayOffset(), bufferCopy.limit())
        } else {
            null
        }
        val bytes = if (backing != null && backing.a == 0 && backing.b == backing.c.size) {
            bufferCopy.array()
        } else {
            // A separate read-only view shares the bytes but has its own position, so resetting it
            // leaves the source buffer untouched. Copying from 0 to limit, e.g. limit 100 gives
            // 100 bytes.
            val readOnly = bufferCopy.asReadOnlyBuffer()
            ByteArray(readOnly.limit()).also { out ->
                (readOnly as Buffer).position(0)
                readOnly.get(out)
            }
        }
        return k7.b_2(bytes)
    }

    companion object {
        // Lets the function create its own continuation when it can; otherwise wraps it for the completion's context.
        @JvmStatic
        fun ((Any?, Continuation<Any?>) -> Any?).createContinuation(
            receiver: Any?,
            completion: Continuation<Any?>,
        ): Continuation<Any?> {
            val wrapped = if (this is y60.a_2) {
                create(receiver, completion)
            } else {
                val context = completion.context
                // An identity check: only that exact instance takes this branch. Any other
                // context, even an equal one, is passed to x60.c_2.
                if (context === w60.f_2.a) {
                    x60.b_2(this, receiver, completion)
                } else {
                    x60.c_2(completion, context, this, receiver)
                }
            }
            return wrapped
        }

        @JvmStatic
        fun Continuation<Any?>.interceptContinuation(): Continuation<Any?> {
            // Returns the receiver itself when it is not a y60.c_2 or when intercepted() yields
            // null.
            return if (this is y60.c_2) this.intercepted() ?: this else this
        }
    }
}
