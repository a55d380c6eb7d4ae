/*
 * Checks that IdvGetSessionPollingSuspendFunction, given a StatusHolder over the sessions, keeps
 * reading until the status is decided and sends only that result. Sessions plays back one queued
 * status per read and counts reads.
 */
package app.verify

import app.auth3.IdvSessionRepository
import app.license.IdvSession
import app.license.IdvSessionVerificationResult
import jaja.co.uk.domain.entity.idv.IdvSessionVerificationStatusResult
import jaja.co.uk.domain.entity.idv.IdvSessionVerificationStatusResult.APPROVED
import jaja.co.uk.domain.entity.idv.IdvSessionVerificationStatusResult.CREATED
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class IdvGetSessionPollingTest {

    /** The verification back end as the polling sees it: the session's status moves on at each read. */
    private class Sessions(vararg statuses: IdvSessionVerificationStatusResult) : IdvSessionRepository {
        private val pending = ArrayDeque(statuses.toList())
        var reads = 0

        override suspend fun createSession() = IdvSession("session", "https://verify.example/session")

        override suspend fun getSession(): IdvSessionVerificationResult {
            reads++
            val status = if (pending.size > 1) pending.removeFirst() else pending.first()
            return IdvSessionVerificationResult(status = status, hyperLink = "https://verify.example/session")
        }
    }

    @Test
    fun waitingForResultsPassesOnlyADecidedSession() = runBlocking {
        val sessions = Sessions(CREATED, APPROVED)
        val polling = IdvGetSessionPollingSuspendFunction(StatusHolder(sessions))

        // first() takes the first value sent and cancels the flow; CREATED then APPROVED should
        // give APPROVED after two reads.
        val result = channelFlow { polling.execute(this) }.first()

        assertEquals(APPROVED, result.status)
        assertEquals(2, sessions.reads)
    }
}
