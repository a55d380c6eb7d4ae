/*
 * Deletes one repayment card of an account.
 */
package app.api.impl

internal class RepaymentCardDelete(
  private val api: RepaymentCardsAPIImpl,
  private val accountId: Long,
  private val cardId: Long,
) {
  suspend operator fun invoke() {
    // Argument order is account ID, then card ID.
    api.cardsApi.deleteCard(accountId, cardId)
  }
}
