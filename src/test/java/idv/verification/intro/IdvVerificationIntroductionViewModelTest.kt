/*
 * Tests the intro view model's startVerification against an in-memory Sessions repository. Both
 * SessionHolder and VerificationHolder are given the same repository. Sessions keeps at most one
 * result: getSession returns it or throws a 404 APIException, and createSession replaces it with a
 * CREATED result. firstEvent subscribes to events before starting verification and returns the
 * first emission. The tests check its URL and status when there is no session and when the session
 * was declined.
 */
package idv.verification.intro

import app.auth3.IdvSessionRepository
import app.license.IdvSession
import app.license.IdvSessionVerificationResult
import app.verify.SessionHolder
import app.verify.VerificationHolder
import dispatchers.DispatcherProvider
import idvstate.IdvVerificationState
import jaja.co.uk.domain.api.exceptions.APIException
import jaja.co.uk.domain.api.exceptions.ApiException
import jaja.co.uk.domain.entity.idv.IdvSessionVerificationStatusResult
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import result.Result

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class IdvVerificationIntroductionViewModelTest {

    /** The verification back end: one session at most, which getSession reports and createSession starts. */
    private class Sessions(var current: IdvSessionVerificationResult?) : IdvSessionRepository {
        /**
         * Stores the new result before returning, so a later getSession sees a CREATED session
         * with the new link.
         */
        override suspend fun createSession(): IdvSession {
            current = IdvSessionVerificationResult(IdvSessionVerificationStatusResult.CREATED, hyperLink = "https://verify.example/new")
            return IdvSession("new", "https://verify.example/new")
        }

        /**
         * With no current result this throws a 404, which stands for "no session yet".
         */
        override suspend fun getSession() = current ?: throw APIException(ApiException.HttpException(404))
    }

    private val direct = object : DispatcherProvider {
        override fun main() = Dispatchers.Unconfined
        override fun io() = Dispatchers.Unconfined
    }

    private fun firstEvent(sessions: Sessions) = runBlocking {
        // Both holders wrap the same Sessions, so they share its current value.
        val viewModel = IdvVerificationIntroductionViewModel(SessionHolder(sessions), VerificationHolder(sessions), direct)
        // UNDISPATCHED runs the collector at once up to its first suspension, so it is subscribed
        // before startVerification emits; otherwise an emission that events does not replay would
        // be missed.
        val event = async(start = CoroutineStart.UNDISPATCHED) { viewModel.events.first() }
        viewModel.startVerification()
        event.await()
    }

    @Test
    fun withoutASessionOneIsStartedAndItsAddressOpened() {
        // The cast fails the test if the first event is not a Success.
        val event = firstEvent(Sessions(null)) as Result.Success<IdvVerificationState>
        assertEquals("https://verify.example/new", event.data.url)
        assertEquals(IdvSessionVerificationStatusResult.CREATED, event.data.result.status)
    }

    @Test
    fun aDeclinedSessionOffersNoAddress() {
        val declined = IdvSessionVerificationResult(IdvSessionVerificationStatusResult.DECLINED, hyperLink = "https://verify.example/old")
        val event = firstEvent(Sessions(declined)) as Result.Success<IdvVerificationState>
        // The declined session still holds a link, yet the event's url is empty.
        assertEquals("", event.data.url)
        assertEquals(IdvSessionVerificationStatusResult.DECLINED, event.data.result.status)
    }
}
