/*
 * Builds the app's Koin graph against the local back end and checks the card-secret payload end to
 * end. After logIn, Koin starts with the app modules, clients.networkBindings and a LogService
 * logger. The StorageReader it provides turns a CVV into a pair of the public key it used and the
 * encrypted text. The back end's own key id and decryption then confirm that the key was fetched
 * from it.
 */
package app.auth

import app.di29.appModule as cardApisModule
import app.di29.coreModule
import app.di29.retrofitModule
import app.di12.appModule as sessionModule
import app.logging.AppLogger
import app.logging.service.LogService
import app.security.keys.PublicKey
import app.session.StorageReader
import config.BackendClients
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Card activation's secret: the CVV is encrypted with the card service's public key, fetched from it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EncryptedPayloadFactoryTest {
    private val clients = BackendClients()

    @After
    fun tearDown() {
        // Koin is stopped before the clients close. Without this, the next startKoin in the same
        // process would fail because Koin is still running.
        stopKoin()
        clients.close()
    }

    @Test
    fun theCvvDecryptsAtTheBackEndWithTheFetchedKey() = runBlocking {
        clients.logIn()
        val koin = startKoin {
            modules(retrofitModule, coreModule, cardApisModule, sessionModule, clients.networkBindings(),
                module { factory<AppLogger> { LogService() } })
        }.koin
        val state = clients.backend.state

        // read returns an untyped value, so it is cast to the pair before use.
        val (key, encrypted) = koin.get<StorageReader>().read("123") as Pair<PublicKey, String>

        assertEquals(state.cardKeyId, key.keyId)
        assertEquals("123", state.decryptCardSecret(encrypted))
    }
}
