package app.countdown

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData

/**
 * Counts down on the main thread and holds the seconds left, updated once a second down to 0;
 * onFinish runs there once the time is up, unless stopped.
 */
class CountdownTimerImpl : LiveData<Long>(), CountdownTimer {

    private val handler = Handler(Looper.getMainLooper())

    /** The next tick of the running countdown; null when none runs. */
    var timer: Runnable? = null
        private set

    override fun start(seconds: Long, onFinish: (() -> Unit)?) {
        stop()
        val tick = object : Runnable {
            var left = seconds

            override fun run() {
                value = left
                if (left <= 0L) {
                    timer = null
                    onFinish?.invoke()
                } else {
                    left--
                    handler.postDelayed(this, 1000L)
                }
            }
        }
        timer = tick
        handler.post(tick)
    }

    fun schedule(seconds: Long, onFinish: () -> Unit) = start(seconds, onFinish)

    override fun stop() {
        timer?.let(handler::removeCallbacks)
        timer = null
    }
}
