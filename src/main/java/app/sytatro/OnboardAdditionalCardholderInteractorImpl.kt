/*
 * Onboards an additional cardholder by setting the request's account id to the value fetched for
 * "Credit Card agreement", sending the request through the repository, and then calling the
 * notifier's initialize.
 */
package app.sytatro

import app.auth3.CardholderRepository
import app.session.Initializer
import app.session.LongFetcher
import cards.ChatProfileService

class OnboardAdditionalCardholderInteractorImpl(
    val repository: CardholderRepository,
    val agreementProvider: LongFetcher,
    val notifier: Initializer
) : ChatProfileService {

    override suspend fun onboardAch(body: OnboardAdditionalCardholderRequestBody) {
        body.setAccountId(agreementProvider.fetchTimestamp("Credit Card agreement"))
        repository.fetchCardholderList(body)
        notifier.initialize()
    }
}
