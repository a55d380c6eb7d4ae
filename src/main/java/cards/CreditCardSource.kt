package cards

import jaja.co.uk.domain.entity.CreditCard

/** The customer's credit card, or null when none is stored. */
interface CreditCardSource {
    suspend fun getCreditCard(): CreditCard?
}
