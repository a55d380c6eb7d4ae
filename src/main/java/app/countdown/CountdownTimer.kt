package app.countdown

/** A single countdown: a new start replaces the running one. */
interface CountdownTimer {
    fun start(seconds: Long, onFinish: (() -> Unit)?)

    fun stop()
}
