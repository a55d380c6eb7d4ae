/*
 * Starts the rewards-adjustment navigation graph in a bare AppCompatActivity with a bodyCopy
 * argument and checks that the text appears in tvBody. It then taps Close and expects the activity
 * to be finishing. The test starts no Koin context.
 */
package jaja.co.uk.presentation.screens.timeline.rewardsadjustment

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import config.tapText
import jaja.asda.co.uk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** The rewards-adjustment screen shows the body its graph was started with; Close finishes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AsdaRewardsAdjustmentFragmentTest {

    @Test
    fun showsTheBodyCopyAndCloseFinishesTheScreen() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val args = Bundle().apply { putString("bodyCopy", "Your reward was adjusted by 50p") }
        // NavHostFragment.create passes args to the start destination as its arguments, which is
        // where bodyCopy comes from.
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, NavHostFragment.create(R.navigation.asda_rewards_adjustment_graph, args)).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Your reward was adjusted by 50p", host.findViewById<TextView>(R.id.tvBody).text.toString())
        // Moves the system clock one second on before tapping, as the other screen tests do to get
        // past the click debounce.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        host.window.decorView.tapText(host.getString(R.string.close))
        // Checked straight after the tap, with no looper idling in between.
        assertTrue(host.isFinishing)
    }
}
