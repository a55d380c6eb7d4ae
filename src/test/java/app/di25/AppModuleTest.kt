/*
 * Starts Koin with AppModule and checks that state set through one RatingStore or
 * SessionController lookup is seen by the next lookup. markRatingLeft must flip hasRatingBeenLeft
 * from false to true. start must leave the session active and not paused.
 */
package app.di25

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.payment2.RatingStore
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import session2.SessionController

/** The rating and start-up prompt flags: set once, they stay set for every later lookup. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppModuleTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun promptFlagsOutliveTheInstanceThatSetThem() {
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext<Application>())
            modules(AppModule)
        }
        val koin = GlobalContext.get()
        // Checked before marking, so the later true reading can only come from markRatingLeft.
        assertFalse(koin.get<RatingStore>().hasRatingBeenLeft)
        koin.get<RatingStore>().markRatingLeft()
        assertTrue(koin.get<RatingStore>().hasRatingBeenLeft)

        // The controller started here and the ones read below come from separate lookups. The test
        // holds whether they are one instance or share stored state.
        val prompt = koin.get<SessionController>()
        prompt.start()
        assertTrue(koin.get<SessionController>().isActive)
        assertFalse(koin.get<SessionController>().isPaused)
    }
}
