/*
 * Callable that sets the given visibility state to false, hiding the flag.
 */
package app.payments

import androidx.compose.runtime.MutableState

class HideFlagAction(private val visibleState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        visibleState.value = false
    }
}
