/*
 * Carries the single CreditCard that card activation is started with.
 */
package cardactivation

import jaja.co.uk.domain.entity.CreditCard

data class CardActivationFragmentArgs(
    val creditCard: CreditCard
)
