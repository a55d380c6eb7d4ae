/*
 * Calls the service's card activation for one card id with the stored request when invoked.
 */
package app.api.impl

import app.account.model.CardActivation

class ActivateCardLambda(
    private val api: PaymentImpl,
    private val cardId: Long,
    private val request: CardActivation,
) {
    suspend operator fun invoke() = api.service.activateCard(cardId, request)
}
