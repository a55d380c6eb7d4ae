/*
 * Polls the verification session every two seconds and sends results into a producer channel.
 * Polling stops when the channel closes, when the coroutine is cancelled, or after ten seconds.
 */
package app.verify

import app.license.IdvSessionVerificationResult
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withTimeout

class IdvGetSessionPollingSuspendFunction(private val useCase: StatusHolder) {

    suspend fun execute(producer: ProducerScope<IdvSessionVerificationResult>) {
        // After ten seconds, withTimeout cancels the loop and throws TimeoutCancellationException,
        // so about five polls run at most.
        withTimeout(10_000) {
            while (!producer.isClosedForSend && isActive) {
                val session = useCase.verification.getSession()
                // Only sessions with one of the listed statuses are passed on
                if (StatusHolder.allowedStatuses.contains(session.status))
                    producer.trySend(session)
                delay(2_000)
            }
        }
    }

}
