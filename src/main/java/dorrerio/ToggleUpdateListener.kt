/*
 * Forwards each toggle-update notification from the polling library to the given callback.
 */
package dorrerio

import io.calvevia.polling.TogglesUpdatedListener

class ToggleUpdateListener(private val onFlagsUpdated: () -> Unit) : TogglesUpdatedListener {
    override fun onTogglesUpdated() {
        onFlagsUpdated()
    }
}
