/*
 * Callable object that clears the wrapped Boolean Compose state to false on each call.
 */
package app.home.balance

import androidx.compose.runtime.MutableState

/**
 * Sets [flagState] to false.
 */
class ResetFlagAction(
    private val flagState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        flagState.value = false
    }
}
