/*
 * Runs one of four small actions picked by kind. Each branch casts target and arg to the types it
 * needs, so a mismatched pair throws ClassCastException. Kind 0 installs a LazyValue into a
 * DeferredValue and hands it to the callback that was waiting. The other kinds forward the pair to
 * a single call.
 */
package task

import android.widget.EditText
import com.garsavex.sdk.internal.le0
import com.garsavex.sdk.internal.oe0
import app.document.ui.FragmentContract
import jaja.co.uk.presentation.screens.faq.section.FaqQuestionViewHolder
import jaja.co.uk.presentation.screens.faq.section.FaqSectionAdapter
import provider.Deferred.ValueCallback2
import provider.LazyValue

/** Runs one of several small actions, chosen by [kind], on [target] with [arg]. */
class DispatchTask(
    val kind: Int,
    val target: Any?,
    val arg: Any?
) : Runnable {
    override fun run() {
        when(kind) {
            0 -> {
                val left = target as DeferredValue
                val right = arg as LazyValue
                // This throws IllegalStateException once any provider other than EMPTY has been
                // set, so a DeferredValue accepts one delivery.
                check(left.provider === DeferredValue.EMPTY) { "provide() can be called only once." }
                val call: ValueCallback2?
                synchronized(left) {
                    // The callback is read and cleared, and the provider is set, inside one block
                    // on left's lock, so a thread that also locks left sees either both changes or
                    // neither.
                    call = left.callback
                    left.callback = null
                    left.provider = right
                }
                // The callback runs after the lock is released, so it does not hold left's
                // monitor.
                call!!.onProvided(right)
            }
            1 -> {
                le0.a_2.f(target as le0.a_2, arg as oe0)
            }
            // Kind 2 passes the EditText to the contract's onInputBound, and any other kind falls
            // through to the FAQ toggle below.
            2 -> (target as FragmentContract)
                .onInputBound(arg as EditText)
            else -> (target as FaqSectionAdapter.QuestionToggleListener)
                .onQuestionToggled((arg as FaqQuestionViewHolder).item)
        }
    }
}
