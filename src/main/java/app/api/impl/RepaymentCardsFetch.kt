/*
 * Fetches an account's repayment cards.
 */
package app.api.impl

internal class RepaymentCardsFetch(
  private val api: RepaymentCardsAPIImpl,
  private val accountId: Long
) {
  /**
   * Returns only the cardTokens field of the response.
   */
  suspend operator fun invoke() = api.cardsApi.fetchCards(accountId).cardTokens

}
