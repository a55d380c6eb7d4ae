/*
 * Checks whether the edit actions allow the CVV step. When they do, it posts the active card to
 * the card event; otherwise it posts the refused state to the edit action event so the screen can
 * react.
 */
package app.card3

import jaja.co.uk.domain.entity.CustomerEditActions.EditLimit
import jaja.co.uk.domain.entity.getCvvAllowedState
import jaja.co.uk.presentation.screens.card.CardReplacementViewModel

internal class ActivateInactiveCardAction(private val viewModel: CardReplacementViewModel) {
    suspend operator fun invoke() {
        when (val result = viewModel.actionRepository.getEditActions().getCvvAllowedState()) {
            // If there is no active card, nothing is posted.
            EditLimit.Allowed -> viewModel.accountStatusRepository.getActiveCard()?.let {
                viewModel.cardEvent.postValue(it)
            }
            else -> viewModel.editActionEvent.postValue(result)
        }
    }
}
