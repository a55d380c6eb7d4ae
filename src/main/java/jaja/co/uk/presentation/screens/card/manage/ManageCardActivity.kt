/*
 * Hosts the manage-card navigation flow and reacts when a card gets activated. The "credit_card"
 * extra decides both the graph's start screen and whether activation ends the activity with a
 * result or just returns to the previous screen.
 */
package jaja.co.uk.presentation.screens.card.manage

import androidx.navigation.NavController
import app.menu.ToolbarActivity
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.card.activate.CardActivationFragment
import snackbar.ChatSnackbarParams

class ManageCardActivity : ToolbarActivity(), CardActivationFragment.ActivationListener {

    companion object {
        const val REQUEST_CODE = 0
    }

    override fun onNavControllerReady(controller: NavController) {
        val graph = controller.navInflater.inflate(R.navigation.manage_card_graph)
        // When a card is passed in, the flow starts directly at the activation screen
        if (intent.extras?.containsKey("credit_card") == true) graph.setStartDestination(R.id.cardActivationFragment)
        // Intent extras become the start destination's arguments, so the activation screen
        // receives the passed card.
        controller.setGraph(graph, intent?.extras)
    }

    override fun onActivated() {
        // Same extra check as the start-destination choice, so a caller that supplied a card gets
        // RESULT_OK back.
        if (intent.extras?.containsKey("credit_card") == true) {
            setResult(RESULT_OK)
            finish()
        } else {
            val message = getString(R.string.manage_card_success_activated)
            showSnackBar(message, style = ChatSnackbarParams.MessageStyle.INFO)
            onBackPressed()
        }
    }
}
