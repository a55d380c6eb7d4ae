/*
 * Fetches the received repayments with the view model's fetcher, then posts them to
 * repaymentsLiveData.
 */
package app.received.repayments

import kotlinx.coroutines.CoroutineScope

/**
 * Loads the received repayments and posts them to [ReceivedRepaymentsViewModel.repaymentsLiveData].
 */
class LoadReceivedRepaymentsCoroutine constructor(
    val viewModel: ReceivedRepaymentsViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val receivedRepayments = viewModel.repaymentsFetcher.fetch()
        // Because postValue may be called from any thread, this can run off the main dispatcher.
        viewModel.repaymentsLiveData.postValue(receivedRepayments)
    }
}
