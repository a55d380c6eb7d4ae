/*
 * Starts Koin with the app module and a tracker that records event names, then adds the results
 * fragment for a DECLINED status to a bare activity. The fragment draws with Compose, so rootOf
 * finds the Compose host view and texts collects every text in its semantics tree. The test checks
 * for the declined message and the support number among those texts, and that exactly one
 * analytics event was sent. tearDown stops Koin after each test.
 */
package jaja.co.uk.presentation.screens.verification.results.ui

import analytics.AnalyticsEvent2
import analytics.AnalyticsTracker
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.viewmodel.modules.AppModules
import app.viewmodels.NavigateToVerificationResultsDestination
import jaja.asda.co.uk.R
import jaja.co.uk.domain.entity.idv.IdvSessionVerificationStatusResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** V4: the ID&V result screen for the status the waiting screen navigates with. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IdvVerificationResultsFragmentTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Filled by the tracker defined in the test, one name per tracked event.
     */
    private val events = mutableListOf<String>()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aDeclinedVerificationShowsTheSupportNumberAndIsTracked() {
        startKoin {
            androidContext(context)
            // The second module binds AnalyticsTracker to an object that records each event's name
            // instead of sending it.
            modules(AppModules.appModule, module {
                single<AnalyticsTracker> {
                    object : AnalyticsTracker {
                        override fun track(event: AnalyticsEvent2) { events += event.name() }
                    }
                }
            })
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val fragment = IdvVerificationResultsFragment().apply {
            // The arguments come from the navigation destination object, so the fragment reads the
            // same bundle the waiting screen would pass.
            arguments = NavigateToVerificationResultsDestination(IdvSessionVerificationStatusResult.DECLINED).arguments
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        // The unmerged tree keeps each node's own text apart, so every string on screen can be
        // matched exactly.
        val texts = texts(rootOf(fragment.requireView())!!.semanticsOwner.unmergedRootSemanticsNode)
        assertTrue(texts.contains(context.getString(R.string.verification_result_screen_identity_declined_information_text)))
        assertTrue(texts.contains(context.getString(R.string.contact_support_phone_number)))
        // A list with one entry proves the event was tracked exactly once when the screen was
        // shown.
        assertEquals(listOf("idv_declined_shown"), events)
    }

    /**
     * A depth-first search of the view tree that returns the first ViewRootForTest, which is the
     * view holding the Compose content, or null if there is none.
     */
    private fun rootOf(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { rootOf(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Pre-order walk: a node's own texts come first, then those of its children in order.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
