package app.googlepay

import jaja.co.uk.util.logging.Logger
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

class WalletIdCallback(
    private val channel: ProducerScope<String>,
) : wa.d_2<String> {

    override fun a(task: wa.i_2<String>) {
        // An empty id counts as a failure, the same as an unsuccessful task.
        if (task.n() && task.j().isNotEmpty()) {
            Logger.info("Active wallet ID successfully retrieved")
            Logger.debug("Active wallet ID is ${task.j()}")
            channel.trySendBlocking(task.j())
        } else {
            Logger.warn("Unable to obtain active wallet id or id is empty")
            // The task's own exception is preferred so the collector sees the real cause.
            channel.close(
                task.i() ?: IllegalStateException("Unable to obtain active wallet id or id is empty")
            )
        }
    }
}
