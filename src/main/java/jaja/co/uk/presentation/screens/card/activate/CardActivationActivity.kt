/*
 * Hosts the card activation flow. It takes the CreditCard from the launching intent, passes it as
 * the start argument of the activation nav graph, and closes itself with a success message once
 * the fragment reports activation.
 */
package jaja.co.uk.presentation.screens.card.activate

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavController
import jaja.asda.co.uk.R
import jaja.co.uk.domain.entity.CreditCard
import app.menu.ToolbarActivity
import app.prompt.showMessage

class CardActivationActivity : ToolbarActivity(), CardActivationFragment.ActivationListener {

    override fun onNavControllerReady(navController: NavController) {
        // checkNotNull throws IllegalStateException if the extra is missing or is not a
        // CreditCard, so the graph is never started without a card.
        checkNotNull(intent.getParcelableExtra<Parcelable>("credit_card") as? CreditCard) { "CreditCard is missing" }
            .also { card ->
                val args = Bundle().apply { putParcelable("credit_card", card) }
                navController.setGraph(R.navigation.graph_card_activation, args)
            }
    }

    override fun onActivated() {
        // The screen is popped first; the message is shown with this activity as context.
        onBackPressed()
        showMessage(
            context = this,
            message = getString(R.string.manage_card_success_activated)
        )
    }
}
