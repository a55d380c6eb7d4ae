package gesture

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange

/**
 * Waits for a second press, skipping any that land before minUpTime.
 */
private suspend fun AwaitPointerEventScope.awaitSecondDown(
    firstDown: PointerInputChange,
): PointerInputChange {
    viewConfiguration.doubleTapMinTimeMillis
    // The second press has to come at least 40 ms after the first one.
    val minUpTime = firstDown.uptimeMillis + 40L
    var change: PointerInputChange
    // Presses earlier than minUpTime are dropped and waiting goes on, so a very quick second touch
    // never counts.
    do {
        change = awaitFirstDown()
    } while (change.uptimeMillis < minUpTime)
    return change
}
