package app.analytics4

import app.profile.ProfileSource
import com.braze.IBraze

/** Sends Braze's queued events and attributes; at once when the event config says so. */
class BrazeSyncService(private val braze: IBraze, private val eventConfig: EventConfig) : ProfileSource {
    override fun sync() {
        if (eventConfig.flushImmediately) {
            braze.requestImmediateDataFlush()
        }
    }
}
