package app.countdown

import android.os.Handler
import android.os.Looper

/** Counts down on the main thread; onFinish runs there once the time is up, unless stopped. */
class CountdownTimerImpl : CountdownTimer {

    private val handler = Handler(Looper.getMainLooper())

    private var pending: Runnable? = null

    override fun start(seconds: Long, onFinish: () -> Unit) {
        stop()
        val finish = Runnable {
            pending = null
            onFinish()
        }
        pending = finish
        handler.postDelayed(finish, seconds * 1000L)
    }

    override fun stop() {
        pending?.let(handler::removeCallbacks)
        pending = null
    }
}
