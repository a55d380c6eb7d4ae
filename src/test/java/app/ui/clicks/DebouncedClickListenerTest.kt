/*
 * Checks setDebouncedClickListener: after an accepted click, any click less than 500 ms later is
 * dropped, and one exactly 500 ms later is accepted. Time is Robolectric's main looper clock,
 * moved with idleFor.
 */
package app.ui.clicks

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DebouncedClickListenerTest {

    @Test
    fun dropsClicksWithin500msOfTheLastAcceptedOne() {
        val view = View(ApplicationProvider.getApplicationContext())
        var clicks = 0
        view.setDebouncedClickListener { clicks++ }
        // Advances the clock one second before the first click is made.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        view.performClick()
        view.performClick()
        assertEquals(1, clicks)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499))
        view.performClick()
        assertEquals(1, clicks)

        // 499 + 1 places this click exactly 500 ms after the accepted one, and it is expected to
        // count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        view.performClick()
        assertEquals(2, clicks)
    }
}
