/*
 * Immutable snapshot of the cards, the add-cardholder option status and the pending cardholder
 * names that CreditCardsRenderer draws.
 */
package app.cards

import app.account.model.AddCardholderState
import jaja.co.uk.domain.entity.CreditCard

public data class CreditCardsState(
    val cards: List<CreditCard>,
    val addCardholderOptionStatus: AddCardholderState,
    val pendingAchNames: List<String>
)
