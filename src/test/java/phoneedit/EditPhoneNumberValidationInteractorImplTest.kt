/*
 * Checks which EditActions the phone-edit interactor chooses from the customer's edit permissions
 * and the resolved card state. Both collaborators are replaced by objects with fixed answers, and
 * validate() runs under runBlocking.
 */
package phoneedit

import app.auth3.CustomerEditActionsRepository
import app.card.validation.CardState
import app.card.validation.CardStateResolver
import jaja.co.uk.domain.entity.CustomerEditActions
import jaja.co.uk.domain.entity.CustomerEditActions.EditActions
import jaja.co.uk.domain.entity.CustomerEditActions.EditLimit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class EditPhoneNumberValidationInteractorImplTest {

    /**
     * Only phone change and CVV allowance vary here; every other flag is fixed. The CVV limit
     * carries 90L, which the limited case expects back as ExpiresIn(90L).
     */
    private fun actions(canChangePhone: Boolean, cvvAllowed: Boolean) = CustomerEditActions(
        canChangeEmail = true, canChangePhone = canChangePhone, canChangeAddress = true, canReplaceCard = true,
        hasInactivePrimaryCards = false, hasInactiveSupplementaryCard = false, hasLessThanSevenDaysFendeNia = false,
        cvvAllowed = CustomerEditActions.CvvLimit(cvvAllowed, false, 90L)
    )

    /**
     * Each call builds fresh stubs, so every assertion routes one combination on its own.
     */
    private fun route(actions: CustomerEditActions, card: CardState): EditActions = runBlocking {
        val repository = object : CustomerEditActionsRepository {
            override suspend fun fetchCustomerActions() = actions
        }
        val cards = object : CardStateResolver {
            override suspend fun resolveState(hasSavedFallback: Boolean) = card
        }
        EditPhoneNumberValidationInteractorImpl(cards, repository).validate()
    }

    @Test
    fun aPhoneTapLeadsToTheEditChatOnlyWhenPhoneCvvAndCardAllowIt() {
        // With phone, CVV and a Dismissed card, the result is PhoneNumber. With phone refused, it
        // is SupportPhoneNumber. With CVV refused, it is PhoneNumberLimit(90). A Cancelled card
        // gives NeedToRequestCard, and an Idle card gives SupportPhoneNumber even though both
        // permissions are granted.
        assertEquals(EditActions.PhoneNumber, route(actions(true, true), CardState.Dismissed.INSTANCE))
        assertEquals(EditActions.SupportPhoneNumber, route(actions(false, true), CardState.Dismissed.INSTANCE))
        assertEquals(EditActions.PhoneNumberLimit(EditLimit.ExpiresIn(90L)), route(actions(true, false), CardState.Dismissed.INSTANCE))
        assertEquals(EditActions.NeedToRequestCard, route(actions(true, true), CardState.Cancelled.INSTANCE))
        assertEquals(EditActions.SupportPhoneNumber, route(actions(true, true), CardState.Idle.INSTANCE))
    }
}
