package app.verification.result

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.auth3.IdvSessionRepository
import app.di.repository.module as repositoryModule
import app.license.IdvSession
import app.license.IdvSessionVerificationResult
import app.viewmodel.modules.AppModules
import jaja.co.uk.domain.entity.idv.IdvSessionVerificationStatusResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IdvStatusScreenTest {

    /** The verification back end, whose session has already been approved. */
    private class ApprovedSession : IdvSessionRepository {
        override suspend fun createSession(): IdvSession = IdvSession("s1", "https://verify.example/s1")

        override suspend fun getSession() = IdvSessionVerificationResult(IdvSessionVerificationStatusResult.APPROVED, hyperLink = "")
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun waitingEndsWithTheApprovedResult() {
        startKoin { modules(AppModules.appModule, repositoryModule, module { single<IdvSessionRepository> { ApprovedSession() } }) }
        val received = mutableListOf<IdvSessionVerificationStatusResult>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

        activity.setContent {
            IdvVerificationScreen(onResultsReceived = { received += it }, onError = { throw it })
        }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(IdvSessionVerificationStatusResult.APPROVED, received.distinct().single())
    }
}
