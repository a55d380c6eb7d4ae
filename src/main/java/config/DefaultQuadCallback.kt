package config

import app.crypto2.QuadCallback

/**
 * The QuadCallback of the app's modules when no step listens: each call does nothing.
 */
class DefaultQuadCallback : QuadCallback {
    override fun onFirst() {}
    override fun onSecond() {}
    override fun onThird() {}
    override fun onFourth() {}
}
