/*
 * Runs one of three actions picked by kind, casting target and arg per branch, so a mismatched
 * pair throws ClassCastException. Kind 0 adds a LazyValue to a PendingQueue. Kind 1 forwards both
 * objects to a static helper. Every other kind reads the toolbar's logo drawable and passes it,
 * with the toolbar's image view, on as a MultiTaskRunnable.
 */
package task

import com.garsavex.sdk.internal.d7_2
import com.garsavex.sdk.internal.`d7_2$c`
import com.garsavex.sdk.internal.m70_2
import com.garsavex.sdk.internal.r20_2
import com.garsavex.views.GarsavexToolbar
import provider.LazyValue
import app.tasks.MultiTaskRunnable
import java.io.IOException

/** Runs one of several small actions, chosen by [kind], on [target] with [arg]. */
class ProviderTask(
    val kind: Int,
    val target: Any?,
    val arg: Any?
) : Runnable {
    override fun run() {
        when(kind) {
            0 -> {
                val left = target as PendingQueue
                val right = arg as LazyValue
                // While values is null the LazyValue waits unresolved in pending. Once values
                // exists, get() resolves the value at once and it is stored. The lock keeps the
                // null test and the add together.
                synchronized(left) {
                    if (left.values == null) {
                        left.pending.add(right)
                    } else left.values.add(right.get())
                }
            }
            1 -> `d7_2$c`.d(target as d7_2, arg as r20_2)
            else -> {
                val left = target as GarsavexToolbar
                val right = arg as m70_2
                try {
                    // Reading the drawable can throw IOException, and if it does, nothing is
                    // passed on and the error is logged instead.
                    val drawable = left.r.s()
                    val iv = left.q.b
                    // The image view and drawable are wrapped in a MultiTaskRunnable of kind 3 and
                    // handed on through right.
                    right.a().b(MultiTaskRunnable(3, iv, drawable))
                } catch (e: IOException) {
                    left.p.b("Error loading logo image", e)
                }
            }
        }
    }
}
