/*
 * Callable action that hides a flag by setting its visibility state to false.
 */
package app.payments

import androidx.compose.runtime.MutableState

class DismissFlagAction(private val visibleState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        visibleState.value = false
    }
}
