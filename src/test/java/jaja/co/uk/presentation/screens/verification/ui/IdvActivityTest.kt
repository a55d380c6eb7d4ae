/*
 * Runs the ID&V journey in IdvActivity against the in-memory back end: open logs in and launches
 * the activity for an entry point, and verifyWithTheSdk waits for the SDK activity to be started,
 * checks its session URL and returns a Done result. The tests then change the customer's idvStatus
 * on the back end and wait until navigation reaches the results or error destination. shownResult
 * reads the status from the results entry's arguments, and click presses a Compose node by its
 * text. host and activity are read fresh on each call, and tearDown stops Koin and closes the
 * clients.
 */
package jaja.co.uk.presentation.screens.verification.ui

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.garsavex.sdk.GarsavexSdk
import com.garsavex.sdk.GarsavexSdkActivity
import config.BackendClients
import jaja.asda.co.uk.R
import jaja.co.uk.domain.entity.idv.IdvSessionVerificationStatusResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import verification.ToolbarMode

/** V1-V6: ID&V from the home banner or the prompt: a session started at the back end, the SDK's Done, the polled result, or the error and its retry. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IdvActivityTest {

    private val clients = BackendClients()
    private lateinit var activity: IdvActivity
    /**
     * A getter, so each call looks up the navigation host of whichever activity open last created.
     */
    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    private fun open(entryPoint: IdvLauncher.IdvEntryPoint) {
        clients.startLoggedIn("idv-journey-test.realm")
        // The intent is built by IdvLauncher, the same entry the app uses, so the extras match
        // what the activity expects.
        val intent = IdvLauncher().createIntent(ApplicationProvider.getApplicationContext<Application>(), entryPoint)
        activity = Robolectric.buildActivity(IdvActivity::class.java, intent).setup().get()
    }

    /** The SDK opened for the back end's session, which then reports Done. */
    private fun verifyWithTheSdk() {
        var sdk: Intent? = null
        clients.idleUntil {
            // Takes started-for-result intents until one targets the SDK activity; any others
            // taken on the way are dropped.
            sdk = generateSequence { shadowOf(activity).nextStartedActivityForResult?.intent }
                .firstOrNull { it.component?.className == GarsavexSdkActivity::class.java.name }
            sdk != null
        }
        // The back end's session URL ends in "idv-" plus the customer id, so a match proves the
        // SDK was given the session the back end created.
        assertEquals("https://idv.example/session/idv-${clients.backend.state.customer.id}", sdk!!.getStringExtra(GarsavexSdk.EXTRA_SESSION_URL))
        // Returns RESULT_OK with status "DONE" to the activity, as the SDK does when the user
        // finishes.
        shadowOf(activity).receiveResult(sdk, Activity.RESULT_OK, Intent().putExtra(ToolbarMode.STATUS_EXTRA, "DONE"))
    }

    private fun shownFragment() = host.childFragmentManager.fragments.single()

    /**
     * Waits for the results destination, then returns the status stored under
     * "idvSessionVerificationStatusResult" in its back stack arguments.
     */
    private fun shownResult(): Any? {
        clients.idleUntil { host.navController.currentDestination?.id == R.id.idvVerificationResultsFragment }
        return host.navController.currentBackStackEntry!!.arguments!!.getSerializable("idvSessionVerificationStatusResult")
    }

    @Test
    fun aFinishedVerificationWaitsForAndShowsTheBackEndsResult() {
        open(IdvLauncher.IdvEntryPoint.BANNER)
        verifyWithTheSdk()
        // The status is set only after Done, so the DECLINED result can come only from reading the
        // back end after the SDK has returned.
        clients.backend.state.customer.idvStatus = "DECLINED"
        assertEquals(IdvSessionVerificationStatusResult.DECLINED, shownResult())
    }

    /** V6: the back end failing the wait shows the error; trying again waits again. */
    @Test
    fun aFailedWaitOffersToWaitAgain() {
        open(IdvLauncher.IdvEntryPoint.BANNER)
        verifyWithTheSdk()
        // With no status, the wait ends on the error destination instead of the results one.
        clients.backend.state.customer.idvStatus = null
        clients.idleUntil { host.navController.currentDestination?.id == R.id.idvErrorFragment }
        // APPROVED is set before Try again is pressed, so the second wait can only produce
        // APPROVED.
        clients.backend.state.customer.idvStatus = "APPROVED"
        click(shownFragment().requireView(), activity.getString(R.string.idv_error_screen_try_again_button_text))
        assertEquals(IdvSessionVerificationStatusResult.APPROVED, shownResult())
    }

    /** V2: the prompt the home's hook opens; Verify opens the SDK for the back end's session. */
    @Test
    fun thePromptsVerifyStartsTheVerification() {
        open(IdvLauncher.IdvEntryPoint.PROMPT)
        // Checking the view as well as the destination makes sure the prompt's content is there
        // before the click looks for Verify.
        clients.idleUntil { host.navController.currentDestination?.id == R.id.idvPromptFragment && shownFragment().view != null }
        click(shownFragment().requireView(), activity.getString(R.string.verify_text))
        verifyWithTheSdk()
    }

    /**
     * Finds the first node, depth first, whose text equals text and which has an OnClick action,
     * then calls that action directly instead of sending a touch. The !! calls make the test fail
     * if no such node exists.
     */
    private fun click(view: View, text: String) {
        fun rootOf(view: View): ViewRootForTest? = when (view) {
            is ViewRootForTest -> view
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { rootOf(view.getChildAt(it)) }
            else -> null
        }
        fun find(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } && SemanticsActions.OnClick in node.config) node
            else node.children.firstNotNullOfOrNull { find(it) }
        // Unlike the text search in the results test, this reads the merged root, where a button's
        // label and its click action can sit on the same node.
        find(rootOf(view)!!.semanticsOwner.rootSemanticsNode)!!.config[SemanticsActions.OnClick].action!!.invoke()
    }
}
