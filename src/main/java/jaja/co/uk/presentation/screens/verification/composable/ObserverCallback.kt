/*
 * Adapts a Compose State that holds a lifecycle callback into a LifecycleEventObserver, and calls
 * whichever lambda the State currently holds for each event.
 */
package jaja.co.uk.presentation.screens.verification.composable

import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class ObserverCallback(
    val callback: State<(LifecycleOwner, Lifecycle.Event) -> Unit>
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        callback.value.invoke(source, event)
    }
}
