/*
 * Holds the LiveData for the received repayments screen. There is a summary set from outside, a
 * status observed from the StatusRepository, a mediator that pairs the two, and a list of
 * repayments filled by loadReceivedRepayments. Both load functions run their helper coroutine
 * inside coroutineScope, so they only return once the work has finished.
 */
package app.received.repayments

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import dispatchers.DispatcherProvider
import app.directdebit2.StatusRepository
import app.domain.flows.CardsFetcher
import app.domain.flows.SettingsFetcher
import jaja.co.uk.presentation.screens.authorization.LiveDataObserverAdapter as ObserverAdapter
import app.account.model.DirectDebit
import kotlinx.coroutines.coroutineScope
import app.account.model.ReceivedRepayments
import app.account.model.RepaymentInfo
import viewmodel.coroutines.CommonViewModel

class ReceivedRepaymentsViewModel constructor(
    val repaymentsFetcher: CardsFetcher,
    val pagingRepository: StatusRepository,
    val paymentRepository: SettingsFetcher,
    analyticsTracker: DispatcherProvider
) : CommonViewModel(analyticsTracker) {

    val summaryLiveData = MutableLiveData<RepaymentInfo>()

    /**
     * Lazy, so the flow is not turned into LiveData until first access. Collection then uses
     * mainScope's coroutine context.
     */
    val pagedInfo by lazy {
        pagingRepository.observeStatus().asLiveData(
            mainScope.coroutineContext
        )
    }

    /**
     * Each source is registered with an observer that is built from the other source and the
     * mediator. That way, a change to either side can produce a new pair.
     */
    val combinedRepayments by lazy {
        val summary = summaryLiveData
        val pagedRepayments = pagedInfo
        MediatorLiveData<Pair<RepaymentInfo, DirectDebit>>().apply {
            CombineLatestLambda(pagedRepayments, this).let { addSource(summary, ObserverAdapter(it)) }
            CombineLatestReversedLambda(summary, this).let {
                addSource(pagedRepayments, ObserverAdapter(it))
            }
        }
    }

    val repaymentsLiveData = MutableLiveData<ReceivedRepayments>()

    /**
     * This is the same instance as repaymentsLiveData, not a copy.
     */
    val receivedRepaymentsLiveData: MutableLiveData<ReceivedRepayments> get() = repaymentsLiveData

    /** Refreshes the direct debit and the repayment summary. */
    suspend fun loadRepaymentInfo() = coroutineScope { LoadRepaymentInfoCoroutine(this@ReceivedRepaymentsViewModel)(this) }

    /**
     * If the fetch throws, the exception reaches the caller and nothing is posted.
     */
    suspend fun loadReceivedRepayments() = coroutineScope { LoadReceivedRepaymentsCoroutine(this@ReceivedRepaymentsViewModel)(this) }
}
