/*
 * Creates coroutine dispatchers that each run on one named daemon thread whose Android priority is
 * raised before any work starts.
 */
package com.twilio.util

import android.os.Process
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * Daemon threads do not keep the process alive; the priority is set inside the thread because
 * Process.setThreadPriority affects the calling thread.
 */
fun newSingleThreadCoroutineContext(name: String): CoroutineDispatcher =
    Executors
        .newSingleThreadScheduledExecutor { r ->
            Thread({
                setThreadPriority(Process.THREAD_PRIORITY_MORE_FAVORABLE)
                r.run()
            }, name).also { it.isDaemon = true }
        }
        .asCoroutineDispatcher()

private fun setThreadPriority(priority: Int) {
    // A failure is only logged as a warning, so the thread still runs its work.
    try {
        Process.setThreadPriority(priority)
    } catch (e: Throwable) {
        TwilioLogger.getLogger("setThreadPriority").w("Exception in Process.setThreadPriority($priority)", e)
    }
}
