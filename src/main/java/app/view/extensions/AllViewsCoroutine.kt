package app.view.extensions

import android.view.View
import android.view.ViewGroup
import kotlin.sequences.SequenceScope

class AllViewsCoroutine(
    private val scope: SequenceScope<View>,
    private val view: View,
) {
    // Yields the view itself, then every view below it when it is a group.
    suspend fun run() {
        // Each yield suspends until the consumer asks for the next element, so the traversal stays
        // lazy.
        scope.yield(view)
        if (view is ViewGroup) {
            scope.yieldAll(sequence(SubmitPaymentContinuation(view)))
        }
    }
}
