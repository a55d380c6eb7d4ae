/*
 * Callable object that sets the wrapped Boolean Compose state to false when invoked.
 */
package app.home.balance

import androidx.compose.runtime.MutableState

/**
 * Sets [flagState] to false.
 */
class DismissFlagAction(
    private val flagState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        flagState.value = false
    }
}
