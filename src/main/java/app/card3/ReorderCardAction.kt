/*
 * Decides whether another card may be requested and posts that status to the activation event.
 */
package app.card3

import jaja.co.uk.domain.entity.CustomerEditActions.ReplacementStatus
import jaja.co.uk.presentation.screens.card.CardReplacementViewModel

internal class ReorderCardAction(private val viewModel: CardReplacementViewModel) {
    suspend operator fun invoke() {
        viewModel.activationActionEvent.postValue(
            viewModel.actionRepository.getEditActions()
                .let {
                    // For example, if inactive primary cards are present, the result is the limit
                    // status even when replacement is allowed. CAN_REQUEST comes only when there
                    // are no inactive primary cards and canReplaceCard is true.
                    if (it.hasInactivePrimaryCards || !it.canReplaceCard) ReplacementStatus.REACHED_REPLACEMENT_LIMIT
                    else ReplacementStatus.CAN_REQUEST
                }
        )
    }
}
