/*
 * Starts Koin with the data-source, mapper and payments modules plus an override module. It then
 * checks the ContactStore the payments module provides over a partner profile saved through
 * AccountTimelineDataSource. DirectDebitApi fails on every call, so refreshContacts cannot load a
 * fresh profile. The test asserts that the store first shows the saved masked e-mail and that,
 * after the refresh, the stored profile still has id "p-1" with its e-mail confirmed.
 */
package usecase.asdasso

import androidx.test.core.app.ApplicationProvider
import app.account.model.PhoneNumber
import app.account.model.UserProfile
import app.auth3.DirectDebitApi
import app.contact.ContactStore
import app.di19.PaymentsModule
import datasource.AccountTimelineDataSource
import io.realm.Realm
import io.realm.RealmConfiguration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import app.di10.appModule as mapperModule
import app.di30.appModule as dataSourceModule

/** The confirm-email profile store as the payments module builds it over the stored partner profile. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConfirmEmailPartnerProfileTest {
    @After
    fun tearDown() {
        // Koin's context is global; it must be stopped before another test calls startKoin.
        stopKoin()
    }

    private val pending = UserProfile("Ms", "Ada", "Lovelace", "p-1", "ada@example.com", "a**@example.com",
        PhoneNumber("+44", "7700900123"), true, "user", "ada", false)

    /**
     * Configures the default Realm before Koin starts. Returns the started application's Koin so
     * the test resolves its objects from it.
     */
    private fun start() = run {
        Realm.init(ApplicationProvider.getApplicationContext())
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name("confirm-email-test.realm")
            .encryptionKey(ByteArray(64) { it.toByte() }).schemaVersion(11).build())
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(dataSourceModule, mapperModule, PaymentsModule, module {
                // Bound under the qualifier "RealmCoroutineDispatcher" as Unconfined. A get with
                // that qualifier runs Realm work in the caller, so saves and reads complete inside
                // runBlocking.
                single<CoroutineDispatcher>(named("RealmCoroutineDispatcher")) { Dispatchers.Unconfined }
                // The partner service is unreachable: every call fails.
                single<DirectDebitApi> {
                    object : DirectDebitApi {
                        /**
                         * error() throws IllegalStateException, so both profile calls fail.
                         */
                        override suspend fun fetchProfile(code: String, codeVerifier: String) = error("offline")
                        override suspend fun fetchCurrentProfile() = error("offline")
                    }
                }
            })
        }.koin
    }

    @Test
    fun failedRefreshFallsBackToTheStoredPendingProfileAndConfirmingKeepsItStored() = runBlocking {
        val koin = start()
        // The profile is saved before the store is resolved and observed.
        koin.get<AccountTimelineDataSource>().save(pending)
        val store = koin.get<ContactStore>()

        // first() takes the store's first emission, which must already reflect the saved profile.
        assertEquals("a**@example.com", store.observeContacts().first().getMaskedEmail())

        store.refreshContacts()

        // The !! fails the test if no partner profile is stored after the refresh.
        val stored = koin.get<AccountTimelineDataSource>().partnerProfileFlow.first()!!
        assertEquals("p-1", stored.getProfileId())
        assertTrue(stored.isEmailConfirmed())
    }
}
