/*
 * Reads the current edit actions and posts the card replacement status derived from them to the
 * view model's activation event.
 */
package app.card3

import jaja.co.uk.domain.entity.getCardReplacementStatus
import jaja.co.uk.presentation.screens.card.CardReplacementViewModel

internal class OrderCardAction(private val viewModel: CardReplacementViewModel) {
    suspend operator fun invoke() {
        viewModel.activationActionEvent.postValue(
            viewModel.actionRepository.getEditActions().getCardReplacementStatus()
        )
    }
}
