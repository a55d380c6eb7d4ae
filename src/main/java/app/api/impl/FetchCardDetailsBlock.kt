/*
 * Invoking fetches details for the stored cardId through the given ProfileImpl's service.
 */
package app.api.impl

class FetchCardDetailsBlock(
  private val api: ProfileImpl,
  private val cardId: Long,
) {

  suspend operator fun invoke() = api.service.getCardDetails(cardId)
}
