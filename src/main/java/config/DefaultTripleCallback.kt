package config

import app.crypto2.TripleCallback

/**
 * The TripleCallback of the app's modules: each call runs the action a screen set for it, and does
 * nothing while none is set.
 */
class DefaultTripleCallback : TripleCallback {
    private var first: Runnable? = null
    private var second: Runnable? = null
    private var third: Runnable? = null

    override fun onFirst() { first?.run() }
    override fun onSecond() { second?.run() }
    override fun onThird() { third?.run() }

    override fun setFirst(action: Runnable) { first = action }
    override fun setSecond(action: Runnable) { second = action }
    override fun setThird(action: Runnable) { third = action }
}
