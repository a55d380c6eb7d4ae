/*
 * Passes the result of the Play services stable hardware id task into a coroutine channel. A
 * successful, non-empty id is sent to the producer. Any other result closes the channel with the
 * task's exception or with a fallback IllegalStateException.
 */
package app.googlepay

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import jaja.co.uk.util.logging.Logger
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

class StableHardwareIdListener(private val producer: ProducerScope<String?>) :
    OnCompleteListener<String> {

    override fun onComplete(task: Task<String>) {
        // isSuccessful is checked first because reading a failed task's result throws. An empty id
        // counts as failure.
        if (task.isSuccessful && task.result.isNotEmpty()) {
            Logger.info("Successfully retrieved stable hardware id")
            Logger.debug("Stable hardware id is ${task.result}")
            producer.trySendBlocking(task.result)
        } else {
            Logger.warn("Failed to retrieve stable hardware id, or id is empty")
            val cause = task.exception ?: IllegalStateException("Failed to retrieve stable hardware id, or id is empty")
            producer.close(cause)
        }

    }
}
