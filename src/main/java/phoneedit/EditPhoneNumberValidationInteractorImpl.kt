package phoneedit

import app.auth3.CustomerEditActionsRepository
import app.card.validation.CardState
import app.card.validation.CardStateResolver
import customer.settings.CustomerEditActionsSource
import jaja.co.uk.domain.entity.CustomerEditActions
import jaja.co.uk.domain.entity.getCvvAllowedState

class EditPhoneNumberValidationInteractorImpl(
    private val cardRepository: CardStateResolver,
    private val actionsRepository: CustomerEditActionsRepository,
) : CustomerEditActionsSource {
    /**
     * Checks run in order: without phone-change permission the result is NotAvailable whatever the
     * CVV setting. The card state is only resolved once both permissions pass.
     */
    override suspend fun validate(): CustomerEditActions.PhoneValidationResult {
        val actions = actionsRepository.getEditActions()
        return when {
            !actions.canChangePhone -> CustomerEditActions.PhoneValidationResult.NotAvailable
            actions.cvvAllowed.isAllowed() -> validatePrimaryCard(actions)
            else -> CustomerEditActions.PhoneValidationResult.CvvNotAllowed(actions.getCvvAllowedState())
        }
    }

    suspend fun validatePrimaryCard(actions: CustomerEditActions): CustomerEditActions.PhoneValidationResult {
        return when (val state = cardRepository.resolveState(actions.canReplaceCard)) {
            CardState.Dismissed -> CustomerEditActions.PhoneValidationResult.Dismissed
            // An idle card gives the same NotAvailable result as a customer who may not change
            // their phone.
            CardState.Idle -> CustomerEditActions.PhoneValidationResult.NotAvailable
            CardState.Cancelled -> CustomerEditActions.PhoneValidationResult.Cancelled
            is CardState.Selected -> CustomerEditActions.PhoneValidationResult.Selected(state.card)
        }
    }
}
