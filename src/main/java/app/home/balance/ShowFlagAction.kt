package app.home.balance

import androidx.compose.runtime.MutableState

/**
 * Tap action of the sticky header; sets [flagState] to true.
 */
class ShowFlagAction(
    private val flagState: MutableState<Boolean>
) : () -> Unit {
    /**
     * Writes true on every tap; repeated taps leave it true.
     */
    override fun invoke() {
        flagState.value = true
    }
}
