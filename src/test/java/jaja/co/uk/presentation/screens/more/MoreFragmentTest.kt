/*
 * Checks, under Robolectric with the real application class, the avatar action on the more tab's
 * start screen. The test hosts the more graph in a plain activity, presses the change-avatar
 * button and finds the picture source sheet among MoreFragment's child fragments. It then checks
 * that the sheet reports back to that fragment and which of its three rows are shown. A local back
 * end is started once for the whole class, and Koin is stopped after each test.
 */
package jaja.co.uk.presentation.screens.more

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import app.dialog.ImageSourceDialog
import jaja.asda.co.uk.R
import jaja.co.uk.JajaApplication
import java.time.Duration
import localbackend.LocalBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The more tab, from its graph: changing the avatar opens the picture source sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(application = JajaApplication::class)
class MoreFragmentTest {

    /**
     * Stopping Koin clears its global context, so nothing registered during one test carries into
     * the next.
     */
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun changeAvatarOffersCameraAndLibraryButNoRemovalWithoutAnAvatar() {
        // The theme is set on the built activity before setup(), so it is already in place when
        // onCreate inflates AppCompat views.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val navHost = NavHostFragment()
        // commitNow attaches the nav host at once, so its navController exists for setGraph on the
        // next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, navHost).commitNow()
        navHost.navController.setGraph(R.navigation.more_graph)
        // Past the click debounce interval.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        host.findViewById<View>(R.id.ibChangeAvatar).performClick()
        // Runs the work posted by the click, so the sheet is added before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()

        val more = navHost.childFragmentManager.fragments.single() as MoreFragment
        // The sheet is shown on MoreFragment's child fragment manager, not the activity's, and
        // single() fails if it was shown twice.
        val sheet = more.childFragmentManager.fragments.filterIsInstance<ImageSourceDialog>().single()
        assertEquals(more, sheet.sourceListener)
        val rows = listOf(R.id.clTakePhoto, R.id.clLibrary, R.id.clRemovePhoto).map { sheet.requireView().findViewById<View>(it).visibility }
        // Expected order follows the id list above: take photo, library, remove.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), rows)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            LocalBackend.startForApp()
        }
    }
}
