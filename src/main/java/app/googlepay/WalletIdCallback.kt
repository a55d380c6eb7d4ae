/*
 * Turns a Task's completion into one value sent to a callbackFlow producer. A successful,
 * non-empty id is sent to the channel. Otherwise the channel is closed with the task's exception
 * or an IllegalStateException, which makes the collector fail.
 */
package app.googlepay

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import jaja.co.uk.util.logging.Logger
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

class WalletIdCallback(
    private val channel: ProducerScope<String>,
) : OnCompleteListener<String> {

    override fun onComplete(task: Task<String>) {
        // An empty id counts as a failure, just like an unsuccessful task.
        if (task.isSuccessful && task.result.isNotEmpty()) {
            Logger.info("Active wallet ID successfully retrieved")
            Logger.debug("Active wallet ID is ${task.result}")
            // Blocks the callback thread until the channel can take the value.
            channel.trySendBlocking(task.result)
        } else {
            Logger.warn("Unable to obtain active wallet id or id is empty")
            channel.close(
                task.exception ?: IllegalStateException("Unable to obtain active wallet id or id is empty")
            )
        }
    }
}
