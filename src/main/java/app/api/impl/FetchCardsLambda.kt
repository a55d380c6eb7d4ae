/*
 * Returns the service's card list for the given user id when invoked.
 */
package app.api.impl

class FetchCardsLambda(
    private val api: PaymentImpl,
    private val userId: Long,
) {
    suspend operator fun invoke() = api.service.fetchCards(userId)
}
