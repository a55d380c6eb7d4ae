/*
 * Decides which phone-number edit action to offer from the customer's edit permissions and, when
 * needed, the primary card state. validate fetches the actions once. Refusal of a phone change
 * gives SupportPhoneNumber, an allowed CVV check hands over to validatePrimaryCard, and otherwise
 * a PhoneNumberLimit carries the CVV state.
 */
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
    override suspend fun validate(): CustomerEditActions.EditActions {
        val actions = actionsRepository.fetchCustomerActions()
        return when {
            !actions.canChangePhone -> CustomerEditActions.EditActions.SupportPhoneNumber
            // The canChangePhone check runs first, so a customer who may not change their phone
            // gets SupportPhoneNumber even when cvvAllowed is true.
            actions.cvvAllowed.allowed -> validatePrimaryCard(actions)
            else -> CustomerEditActions.EditActions.PhoneNumberLimit(actions.getCvvAllowedState())
        }
    }

    /**
     * Only a Dismissed card state lets the phone edit go ahead, and any state not listed falls
     * back to SupportPhoneNumber.
     */
    suspend fun validatePrimaryCard(actions: CustomerEditActions): CustomerEditActions.EditActions {
        return when (val state = cardRepository.resolveState(actions.canReplaceCard)) {
            is CardState.Dismissed -> CustomerEditActions.EditActions.PhoneNumber
            // An idle card gives the same SupportPhoneNumber result as a customer who may not change
            // their phone.
            is CardState.Idle -> CustomerEditActions.EditActions.SupportPhoneNumber
            is CardState.Cancelled -> CustomerEditActions.EditActions.NeedToRequestCard
            is CardState.Selected -> CustomerEditActions.EditActions.NeedToActivateCard(state.card)
            else -> CustomerEditActions.EditActions.SupportPhoneNumber
        }
    }
}
