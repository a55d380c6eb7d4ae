/*
 * Reacts to each provisioning state a flow emits. For three of the states it opens
 * GooglePayActivity with the state written into the intent extras, and it ignores every other
 * state.
 */
package app.card3

import android.content.Intent
import jaja.co.uk.domain.usecase.googlepay.CardProvisioningState
import jaja.co.uk.presentation.screens.card.CardFragment
import jaja.co.uk.presentation.screens.googlepay.CardStatusExtrasWriter
import jaja.co.uk.presentation.screens.googlepay.GooglePayActivity
import kotlinx.coroutines.flow.FlowCollector

class CardProvisioningCollector(val fragment: CardFragment) : FlowCollector<CardProvisioningState> {

    override suspend fun emit(value: CardProvisioningState) = when (value) {

        CardProvisioningState.NOT_PROVISIONED,
        CardProvisioningState.PROVISIONED,
        CardProvisioningState.SUSPENDED -> run {
            // requireContext throws if the fragment is detached when a value arrives.
            val context = fragment.requireContext()
            val extrasWriter = CardStatusExtrasWriter(value)
            val intent = Intent(context, GooglePayActivity::class.java)
            // The extras are written before startActivity, so the new activity receives the state.
            extrasWriter.invoke(intent)
            context.startActivity(intent)
        }
        else -> Unit
    }

}
