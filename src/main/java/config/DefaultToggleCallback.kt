package config

import app.crypto2.ToggleCallback

/**
 * The ToggleCallback of the app's modules when no step listens: each call does nothing.
 */
class DefaultToggleCallback : ToggleCallback {
    override fun onFirst() {}
    override fun onSecond() {}
}
