/*
 * Each test calls start() to begin Koin afresh with both AppModules and a module that binds
 * AuthApi to an EventStore over the application context. It then resolves one binding from the
 * global context and checks it. tearDown stops Koin after every test.
 */
package di

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthApi
import app.download.FileSaver
import app.events.EventStore
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import session.ProfileHolder
import app.di.modules3.AppModules as SessionRepositoryModules

/** The start-up bindings of di/AppModules: the profile holder initRealm reads, and the file saver. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppModulesTest {

    @After
    fun tearDown() {
        // Koin's global context lasts for the whole process, so without stopKoin the next test's
        // startKoin would find one already started and fail.
        stopKoin()
    }

    /**
     * Both module objects are named AppModules, so one is imported under another name. The call
     * returns the global Koin that startKoin has just filled, so each test resolves from a fresh
     * graph.
     */
    private fun start() = startKoin {
        androidContext(ApplicationProvider.getApplicationContext<Application>())
        modules(
            AppModules.appModule,
            SessionRepositoryModules.appModule,
            module { factory<AuthApi> { EventStore(androidContext()) } }
        )
    }.let { GlobalContext.get() }

    @Test
    fun profileHolderCarriesTheKeyStoreAndSessionStore() {
        val holder = start().get<ProfileHolder>()
        assertNotNull(holder.profile.service)
        assertNotNull(holder.profile.scheduler)
    }

    @Test
    fun savedBodyTakesItsExtensionFromTheContentType() {
        val saver = start().get<FileSaver>()
        // The body's media type is application/pdf, so the name "statement" is saved as
        // statement.pdf, and the file holds the body text unchanged.
        val file = saver.save("statement", "%PDF-1".toResponseBody("application/pdf".toMediaType()), null)!!
        assertEquals("statement.pdf", file.name)
        assertEquals("%PDF-1", file.readText())
    }

    @Test
    fun bodyWithoutContentTypeOrExtensionIsNotSaved() {
        val saver = start().get<FileSaver>()
        // With a null media type and a name without an extension there is nothing to take the
        // extension from, so save returns null instead of a file.
        assertNull(saver.save("statement", "x".toResponseBody(null), null))
    }
}
