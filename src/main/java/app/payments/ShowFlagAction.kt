/*
 * Callable that sets the given visibility state to true, showing the flag.
 */
package app.payments

import androidx.compose.runtime.MutableState

class ShowFlagAction(private val visibleState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        visibleState.value = true
    }
}
