/*
 * Runs the key-generation step through Koin against the local back end and checks what the back
 * end stores. AuthRepository is a proxy that hands out the signed-in authorization, only counts
 * refreshToken calls, and returns null for anything else. After AuthorizationRunner.run, the
 * customer's stored public key must decode as an RSA key with a 2048-bit modulus and equal
 * KeyCipher's output for the customer id. Exactly one token refresh must have happened.
 */
package app.auth.flow

import app.di29.appModule as cardApisModule
import app.di29.coreModule
import app.di29.retrofitModule
import app.di12.appModule as sessionModule
import app.keys.KeyCipher
import app.session.AuthRepository
import authorization.AuthorizationRunner
import config.BackendClients
import java.lang.reflect.Proxy
import java.security.KeyFactory
import java.security.interfaces.RSAPublicKey
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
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

/** The log-in step that makes the device key pair and hands its public key to the back end. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GenerateEncryptionKeysServiceImplTest {
    private val clients = BackendClients()

    @After
    fun tearDown() {
        // Koin is stopped before the clients close, so a later startKoin in the same process does
        // not fail.
        stopKoin()
        clients.close()
    }

    @Test
    fun thePublicKeyOfTheNewPairIsStoredAtTheBackEnd() = runBlocking {
        clients.logIn()
        // The list only counts refreshes, one Unit per call.
        val refreshes = mutableListOf<Unit>()
        // The stored session: the signed-in authorization, and a token refresh that is only counted.
        val session = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AuthRepository::class.java)) { _, method, _ ->
            when (method.name) {
                "getAuthorization" -> clients.authorization
                "refreshToken" -> refreshes.add(Unit).let { Unit }
                else -> null
            }
        } as AuthRepository
        val koin = startKoin {
            modules(retrofitModule, coreModule, cardApisModule, sessionModule, clients.networkBindings(),
                module { factory { session } })
        }.koin
        val customer = clients.backend.state.customer

        koin.get<AuthorizationRunner>().run()

        val stored = customer.publicKey!!
        // The stored value is Base64 of an X.509-encoded public key, which KeyFactory rebuilds
        // here.
        val key = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.getDecoder().decode(stored)))
        assertEquals(2048, (key as RSAPublicKey).modulus.bitLength())
        // The stored value must equal KeyCipher's encrypt output for the customer id as text.
        assertEquals(stored, koin.get<KeyCipher>().encrypt(customer.id.toString()))
        // A single refresh shows the step refreshed the token exactly once.
        assertEquals(1, refreshes.size)
    }
}
