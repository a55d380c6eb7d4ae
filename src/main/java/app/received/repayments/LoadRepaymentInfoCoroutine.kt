/*
 * Starts two independent coroutines in the given scope, one refreshing the paging repository and
 * one fetching the repayment summary, so neither waits for the other.
 */
package app.received.repayments

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LoadRepaymentInfoCoroutine(private val viewModel: ReceivedRepaymentsViewModel) {
  operator fun invoke(receiver: CoroutineScope) {
    receiver.launch {
      viewModel.pagingRepository.update(true)
    }
    receiver.launch {
      viewModel.summaryLiveData.postValue(viewModel.paymentRepository.fetch())
    }
  }
}
