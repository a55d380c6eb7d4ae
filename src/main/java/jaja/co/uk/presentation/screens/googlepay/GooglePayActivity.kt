package jaja.co.uk.presentation.screens.googlepay

import android.content.Context
import android.content.Intent
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.menu.ToolbarActivity
import jaja.asda.co.uk.R

/**
 * Hosts the Google Pay screens. The "entryPoint" extra picks the first one: the onboarding prompt
 * after login, or the card's wallet status from the card tab. The other extras are its arguments.
 */
class GooglePayActivity : ToolbarActivity() {

    enum class EntryPoint {
        AUTO_PROMPT,
        CARD_STATUS
    }

    override fun onNavControllerReady(navController: NavController) {
        val graph = navController.navInflater.inflate(R.navigation.google_pay_graph)
        graph.setStartDestination(
            when (intent.getSerializableExtra("entryPoint")) {
                EntryPoint.CARD_STATUS -> R.id.googlePayCardStatusFragment
                else -> R.id.googlePayOnboardingFragment
            }
        )
        navController.setGraph(graph, intent.extras)
    }

    /** TapAndPay answers this activity (900 push provisioning, 901 wallet created); the shown screen handles it. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment)
            ?.childFragmentManager?.primaryNavigationFragment?.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        /** An intent that opens this activity, with the extras [extras] writes. */
        fun intent(context: Context, extras: Intent.() -> Unit): Intent =
            Intent(context, GooglePayActivity::class.java).apply(extras)
    }
}
