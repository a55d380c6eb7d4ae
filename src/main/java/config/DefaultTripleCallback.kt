package config

import app.crypto2.TripleCallback

/**
 * The TripleCallback of the app's modules when no step listens: each call does nothing.
 */
class DefaultTripleCallback : TripleCallback {
    override fun onFirst() {}
    override fun onSecond() {}
    override fun onThird() {}
}
