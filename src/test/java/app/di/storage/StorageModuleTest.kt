/*
 * Builds the remote and storage modules with a contact store that emits one profile, then runs
 * MainActivityHook's e-mail confirmation check on a MainActivity and inspects the intent it
 * starts. The profile is one whose e-mail is unconfirmed, so the check must open
 * ConfirmEmailActivity. It must also pass the masked address in the "masked_email" extra.
 */
package app.di.storage

import android.app.Activity
import app.account.model.UserProfile
import app.contact.ContactStore
import app.emailcheck.MainActivityHook
import jaja.co.uk.presentation.screens.main.MainActivity
import jaja.co.uk.presentation.screens.splash.emailConfirmation.ConfirmEmailActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import launcher.IntentLauncher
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
import usecase.asdasso.ActiveFilterFlow

/** The e-mail confirmation check MainActivity runs, as the Application's storage modules bind it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StorageModuleTest {
    /**
     * Stops the global Koin context after each test so the next startKoin does not fail on one
     * that is still running.
     */
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun unconfirmedEmailOpensTheConfirmationScreen() = runBlocking {
        val profile = UserProfile("Ms", "Ada", "Lovelace", "p-1", "ada@example.com", "a**@example.com",
            null, true, "ACTIVE", "ada", false)
        // getSettings and observeContacts both emit the same single profile, so the hook sees it
        // whichever source it reads.
        val contacts = object : ContactStore {
            override fun getSettings(): ActiveFilterFlow = ActiveFilterFlow(flowOf(profile))
            override suspend fun observeContacts(): Flow<UserProfile> = flowOf(profile)
            override suspend fun refreshContacts() = Unit
        }
        // RemoteStorageModule's no-op hook comes first, as in the Application, and StorageModule's replaces it.
        val koin = startKoin {
            modules(RemoteStorageModule.module, StorageModule.module, module {
                single<ContactStore> { contacts }
                single { IntentLauncher() }
            })
        }.koin
        // get() returns the activity without driving its lifecycle, so only the hook's own work
        // acts on it.
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()

        koin.get<MainActivityHook>().checkEmailConfirmation(activity)

        // Robolectric's shadow records the intent the activity asked to start instead of launching
        // it. The result is null if nothing was started, which would fail the next line.
        val started = shadowOf(activity as Activity).nextStartedActivity
        assertEquals(ConfirmEmailActivity::class.java.name, started.component?.className)
        // The extra carries the profile's masked form of the address, not the full one.
        assertEquals("a**@example.com", started.getStringExtra("masked_email"))
    }
}
