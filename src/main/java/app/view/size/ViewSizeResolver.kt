/*
 * Resolves a view's size by first asking DefinitionRegistrar and, when that returns null,
 * suspending until a pre-draw pass.
 */
package app.view.size

import android.view.View
import kotlinx.coroutines.suspendCancellableCoroutine
import sizing.DefinitionRegistrar

data class ViewSizeResolver<T : View>(
    override val view: T,
    override val waitForLayout: Boolean,
) : ViewSizeSource<T> {

    // Waits for the next pre-draw pass when the size can't be read right away.
    override suspend fun size(): Size = DefinitionRegistrar.sizeOrNull(this) ?: getSize(view)
    private suspend inline fun getSize(view: View): Size {
        return suspendCancellableCoroutine { continuation ->
            val viewTreeObserver = view.viewTreeObserver
            // The listener receives the continuation, so resuming it rests with PreDrawListener;
            // on cancellation, PreDrawRemoveAction detaches the listener so it does not outlive
            // the wait.
            val preDrawListener = PreDrawListener(this, viewTreeObserver, continuation)
            viewTreeObserver.addOnPreDrawListener(preDrawListener)
            continuation.invokeOnCancellation(
                PreDrawRemoveAction(
                    this,
                    viewTreeObserver,
                    preDrawListener
                )
            )
        }
    }
}
