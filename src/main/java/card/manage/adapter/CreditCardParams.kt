/*
 * Describes one adapter row: the sealed Type marks it as a header with add-cardholder state, a
 * saved card, or a pending entry shown by name.
 */
package card.manage.adapter

import app.account.model.AddCardholderState
import jaja.co.uk.domain.entity.CreditCard

data class CreditCardParams(val type: Type) {

    sealed class Type {
        data class Header(
            val header: String,
            val addCardholderOptionStatus: AddCardholderState
        ) : Type()
        data class Card(val card: CreditCard) : Type()
        data class PendingCard(val pendingAchName: String) : Type()
    }
}
