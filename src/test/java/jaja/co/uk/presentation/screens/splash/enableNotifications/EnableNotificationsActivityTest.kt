/*
 * Checks the Compose-built notifications prompt without a Compose test rule. It finds the Compose
 * root inside the activity's view tree, flattens its unmerged semantics tree, and reads texts and
 * click actions straight from the nodes. It then invokes the click action of the node whose
 * subtree holds the call-to-action text. Finally it checks that Robolectric recorded a
 * POST_NOTIFICATIONS request and that both flags were written to the NotificationPreferences
 * shared preferences.
 */
package jaja.co.uk.presentation.screens.splash.enableNotifications

import android.Manifest
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import jaja.asda.co.uk.R
import jaja.co.uk.JajaApplication
import java.time.Duration
import localbackend.LocalBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** L7: the notifications prompt; its call to action asks for the system permission once and remembers it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = JajaApplication::class)
class EnableNotificationsActivityTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Ten one-second steps advance the main looper's clock by ten seconds in total, letting
     * composition and delayed work run.
     */
    private fun idle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }

    /**
     * Depth-first search for the first view that is a Compose root. It returns null when there is
     * none, and the !! at the call site turns that into a failure.
     */
    private fun rootOf(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { rootOf(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Flattens a node and all its descendants, with each parent placed before its children.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /**
     * Returns the strings of a node's Text property. orEmpty makes nodes without text contribute
     * nothing.
     */
    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    @Test
    fun theCallToActionRequestsThePermissionAndRemembersIt() {
        val activity = Robolectric.buildActivity(EnableNotificationsActivity::class.java).setup().get()
        idle()
        // The unmerged tree keeps each text on its own node instead of merging it into a clickable
        // parent.
        val nodes = rootOf(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode.all()
        assertTrue(nodes.flatMap { it.texts() }.contains(activity.getString(R.string.notification_permissions_heading)))

        val cta = activity.getString(R.string.notification_permissions_cta)
        // The label may sit on a child of the clickable node, so each clickable node's whole
        // subtree is searched. Parents come first in the flattened list, so the outermost
        // clickable ancestor of the label is the one chosen.
        nodes.first { it.config.getOrNull(SemanticsActions.OnClick) != null && it.all().any { n -> cta in n.texts() } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()

        // lastRequestedPermission holds the most recent requestPermissions call recorded by
        // Robolectric.
        val request = shadowOf(activity).lastRequestedPermission
        // Exactly one permission must be asked for.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // The prompt's state is read back from the same preference file and keys the screen
        // writes. The false defaults make a missing key fail the test.
        val prefs = activity.getSharedPreferences("NotificationPreferences", Context.MODE_PRIVATE)
        assertTrue(prefs.getBoolean("hasUserActionedStartUpPrompt", false))
        assertTrue(prefs.getBoolean("hasUserSeenNativePermissionPrompt", false))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            LocalBackend.startForApp()
        }
    }
}
