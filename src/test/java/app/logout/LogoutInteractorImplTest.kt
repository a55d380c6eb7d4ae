/*
 * Checks that logout tears down a stored session and does nothing without one.
 * LogoutInteractorImpl gets hand-written fakes that record what it did. Session keeps the
 * authorization in a mutable field that clearSession nulls. Flags and PushTokens record the clear
 * call and each revoked token, and the push token supplier always yields the same string. Each
 * test builds fresh fakes, runs logout inside runBlocking, then reads the recorded state.
 */
package app.logout

import app.auth3.RemoteTokenClient
import app.session.AuthRepository
import app.text2.TextSupplier
import crash.CrashReporter
import dorrerio.DeviceRegistryContract
import jaja.co.uk.domain.entity.Authorization
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.FirebaseOnlyApplication

@RunWith(RobolectricTestRunner::class)
@Config(application = FirebaseOnlyApplication::class)
class LogoutInteractorImplTest {

    /**
     * getAuthorization returns whatever stored holds, so passing null stands for a logged-out
     * device; login throws, so any unexpected call to it fails the test.
     */
    private class Session(var stored: Authorization?) : AuthRepository {
        override suspend fun refreshToken() = Unit
        override suspend fun login(username: String, password: String) = error("not used")
        override suspend fun clearSession() { stored = null }
        override suspend fun changePassword(oldPassword: String, newPassword: String) = Unit
        override fun getAuthorization() = stored
    }

    private class Flags : DeviceRegistryContract {
        var cleared = false
        override fun addFlagsUpdateListener(listener: DeviceRegistryContract.FlagsUpdateListener) = Unit
        override suspend fun fetchFlags() = Unit
        override fun isEnabled(name: String) = false
        override fun clear() { cleared = true }
    }

    private class PushTokens : RemoteTokenClient {
        val revoked = mutableListOf<String>()
        override suspend fun register(token: String, deviceId: String, appVersion: String) = Unit
        override suspend fun revokeToken(token: String) { revoked += token }
    }

    private val pushToken = object : TextSupplier {
        override suspend fun fetch(): String = "push-token-1"
    }

    @Test
    fun logoutRevokesThePushTokenClearsTheSessionAndTheFlagsClient() = runBlocking {
        val session = Session(Authorization(Authorization.Token("access", "refresh", 300, 1800), customerId = 42))
        val flags = Flags()
        val tokens = PushTokens()

        LogoutInteractorImpl(session, CrashReporter.get(), flags, tokens, pushToken).logout()

        // The revoked list must hold exactly the one supplied token, so a second revoke or a
        // different token fails the assertion.
        assertEquals(listOf("push-token-1"), tokens.revoked)
        assertNull(session.stored)
        assertTrue(flags.cleared)
    }

    @Test
    fun withoutAStoredSessionNothingIsRevokedOrCleared() = runBlocking {
        val flags = Flags()
        val tokens = PushTokens()

        // With no authorization the test expects logout to skip both the token revoke and the
        // flags clear; whether clearSession runs is not checked here.
        LogoutInteractorImpl(Session(null), CrashReporter.get(), flags, tokens, pushToken).logout()

        assertTrue(tokens.revoked.isEmpty())
        assertFalse(flags.cleared)
    }
}
