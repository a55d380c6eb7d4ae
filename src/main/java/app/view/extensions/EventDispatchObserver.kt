/*
 * Handles lifecycle events in one of two modes picked by kind; first and second must match that
 * mode, or the casts throw ClassCastException.
 */
package app.view.extensions

import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class EventDispatchObserver(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // kind selects which pair of captured values this observer works on
        when (kind) {
            0 -> {
                val registry = first as ServiceRegistry
                val helper = second as BaseServiceHelper
                // Mode 0 unregisters the helper only on ON_DESTROY.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    registry.unregister(helper)
                }
            }
            else -> {
                val expected = first as Lifecycle.Event
                val currentOnEvent = second as State<() -> Unit>
                if (event == expected) {
                    // Reading value at this point calls the latest stored callback, not the one
                    // held at construction.
                    currentOnEvent.value.invoke()
                }
            }
        }
    }
}
