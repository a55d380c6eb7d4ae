/*
 * Fills an Intent for the card-status entry point by tagging it CARD_STATUS and attaching the
 * given provisioning state under "currentCardStatus".
 */
package jaja.co.uk.presentation.screens.googlepay

import android.content.Intent
import jaja.co.uk.domain.usecase.googlepay.CardProvisioningState

class CardStatusExtrasWriter(
    private val state: CardProvisioningState
) : (Intent) -> Intent {
    override fun invoke(intent: Intent): Intent =
        intent.putExtra("entryPoint", GooglePayActivity.EntryPoint.CARD_STATUS)
            .putExtra("currentCardStatus", state)
}
