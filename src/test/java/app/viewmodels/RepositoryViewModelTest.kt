/*
 * Checks that RepositoryViewModel, built by Koin from the app and repository modules, ends
 * getSessionUrl with SessionComplete for an approved session and with an Error state when the
 * session read throws. waitForResult adds a module binding IdvSessionRepository to the given
 * Sessions and returns the first state emitted; tearDown stops Koin so each test starts it afresh.
 */
package app.viewmodels

import android.app.Application
import app.auth3.IdvSessionRepository
import app.di.repository.module as repositoryModule
import app.license.IdvSession
import app.license.IdvSessionVerificationResult
import app.viewmodel.modules.AppModules
import jaja.co.uk.domain.api.exceptions.APIException
import jaja.co.uk.domain.api.exceptions.ApiException
import jaja.co.uk.domain.entity.idv.IdvSessionVerificationStatusResult
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.FirebaseOnlyApplication

@RunWith(RobolectricTestRunner::class)
@Config(application = FirebaseOnlyApplication::class)
class RepositoryViewModelTest {

    /** The verification back end: answers each poll with what [answer] gives. */
    private class Sessions(private val answer: () -> IdvSessionVerificationResult) : IdvSessionRepository {
        override suspend fun createSession(): IdvSession = IdvSession("s1", "https://verify.example/s1")

        /**
         * answer is called again on each poll, so a throwing lambda makes every read fail.
         */
        override suspend fun getSession() = answer()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun waitForResult(sessions: IdvSessionRepository): SessionUrlState {
        val koin = startKoin {
            modules(AppModules.appModule, repositoryModule, module { single<IdvSessionRepository> { sessions } })
        }.koin
        // runBlocking holds the test until first() receives a state, after which the flow is
        // cancelled.
        return runBlocking { koin.get<RepositoryViewModel>().getSessionUrl().first() }
    }

    @Test
    fun anApprovedSessionEndsTheWait() {
        val approved = IdvSessionVerificationResult(IdvSessionVerificationStatusResult.APPROVED, hyperLink = "")
        assertEquals(SessionUrlState.SessionComplete(IdvSessionVerificationStatusResult.APPROVED), waitForResult(Sessions { approved }))
    }

    @Test
    fun aServerErrorEndsTheWaitWithAnError() {
        // The exception carries an HTTP 500; only the type of the resulting state is checked.
        val state = waitForResult(Sessions { throw APIException(ApiException.HttpException(500)) })
        assertTrue(state is SessionUrlState.Error)
    }
}
