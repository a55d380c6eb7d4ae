// Stand-in for the Unleash proxy client's polling modes (io.calvevia = the renamed io.getunleash
// proxy SDK, not served): how often the client re-fetches its toggles and whom it tells.
package io.calvevia.polling

fun interface TogglesUpdatedListener {
    fun onTogglesUpdated()
}

class PollingMode internal constructor(val intervalSeconds: Long, val listener: TogglesUpdatedListener?)

object PollingModes {
    @JvmStatic
    fun autoPoll(intervalSeconds: Long, listener: TogglesUpdatedListener? = null) = PollingMode(intervalSeconds, listener)
}
