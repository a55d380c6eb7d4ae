/*
 * Implements RepaymentCardsRepository by running each card call through the AsyncRunner. Fetching
 * and deleting cards are handed to RepaymentCardsFetch and RepaymentCardDelete objects built
 * around this instance. The two URL methods call cardsApi directly and return one URL field from
 * its reply.
 */
package app.api.impl

import app.auth3.RepaymentCardsRepository
import dispatch.AsyncRunner
import app.network.service.RepaymentCardsApi
import jaja.co.uk.domain.entity.RepaymentCard

/**
 * Implementation of [RepaymentCardsRepository].
 *
 */
internal class RepaymentCardsAPIImpl(
  val cardsApi: RepaymentCardsApi,
  private val executor: AsyncRunner,
) : RepaymentCardsRepository {

  override suspend fun fetchCards(accountId: Long): List<RepaymentCard> =
    executor.execute(RepaymentCardsFetch(this, accountId)::invoke)

  override suspend fun submitUrl(cardId: Long, submitId: Long, amount: Double): String =
    executor.execute {
      // The amount is sent as the Double's string form, so 12.5 becomes "12.5", and only the CVV
      // redirect URL is returned.
      cardsApi.submitRepaymentUrl(cardId, submitId, MakeRepaymentBody(amount.toString())).cvvRedirectUrl
    }

  override suspend fun newCardUrl(accountId: Long): String =
    executor.execute {
      cardsApi.newCardUrl(accountId)
    }.securePaymentPageUrl

  override suspend fun deleteCard(accountId: Long, cardId: Long) {
    executor.execute(RepaymentCardDelete(this, accountId, cardId)::invoke)
  }
}
