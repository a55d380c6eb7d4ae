package config

import app.crypto2.PairCallback

/**
 * The PairCallback of the app's modules when no step listens: each call does nothing.
 */
class DefaultPairCallback : PairCallback {
    override fun onFirst() {}
    override fun onSecond() {}
}
