/*
 * Implements HapticFeedback by triggering one fixed haptic effect on the wrapped view.
 */
package app.haptics

import android.view.View

class HapticFeedbackPerformer(private val view: View) : HapticFeedback {
    override fun performHaptic() {
        // HapticFeedbackConstants.TEXT_HANDLE_MOVE
        view.performHapticFeedback(9)
    }
}
