/*
 * Exposes lazily built LiveData streams for one transaction, all running in mainScope.
 * initialState follows the tag repository's stream only for a DEFAULT, PRIMARY account, and
 * otherwise emits one empty list. combinedState pairs each non-null transaction with the latest
 * customer and passes them, with the cashback flag and tier check, to detailsProvider.createFlow.
 * onTagRemoved launches removeTagCoroutine without waiting for it.
 */
package transactiondetails

import dorrerio.AccountState
import dorrerio.AccountType
import dorrerio.FeatureToggles
import dispatchers.DispatcherProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import app.card.action.AccountTier
import app.card.action.CardActionHandler
import app.customer.LatestSource
import app.di17.FlowFactory
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import app.transaction.ItemStreamSource
import app.transaction.RecordRepository
import dorrerio.FeatureFlag
import viewmodel.coroutines.CommonViewModel

class TransactionDetailsViewModel(
    private val transactionRepository: ItemStreamSource,
    val tagRepository: RecordRepository,
    private val detailsProvider: FlowFactory,
    val transactionId: String,
    private val userFlowProvider: LatestSource,
    private val cardRepository: FeatureToggles,
    val cardStatusProvider: AccountState,
    private val agreementRepository: CardActionHandler,
    analyticsTracker: DispatcherProvider,
) : CommonViewModel(analyticsTracker) {
    /**
     * Lazy, so the account check runs once on first access, and later type or tier changes don't
     * switch branches.
     */
    val initialState: LiveData<List<String>> by lazy {
        if ((cardStatusProvider.accountType.value == AccountType.DEFAULT) &&
            (cardStatusProvider.accountTier.value == AccountTier.PRIMARY)
        ) {
            // The delete is launched and not awaited, so open below may start before it finishes.
            mainScope.launch {
                tagRepository.delete(transactionId)
            }
            tagRepository.open(transactionId).asLiveData(mainScope.coroutineContext)
        } else {
            // Emits one empty list each time the LiveData becomes active.
            liveData { emit(emptyList()) }
        }
    }

    val combinedState by lazy {
        // filterNotNull holds off output until a transaction exists; combine then reruns when
        // either flow emits, reading the cashback flag and tier afresh each time rather than
        // observing them.
        transactionRepository.observeItems(transactionId).filterNotNull()
            .combine(userFlowProvider.observe()) { transaction, customer ->
                // The primary holder's name, the rewards flag and, for a primary holder, the
                // cardholder row.
                detailsProvider.createFlow(
                    transaction,
                    listOfNotNull(customer.firstName, customer.lastName).joinToString(" "),
                    cardRepository.isEnabled(FeatureFlag.CASHBACK),
                    agreementRepository.getState() == AccountTier.PRIMARY
                )
            }
            .asLiveData(mainScope.coroutineContext)
    }

    /** Removes [tag] from this transaction (back end, then the local store that [initialState] follows). */
    fun onTagRemoved(tag: String) {
        // Returns at once, and the removal runs later in mainScope.
        mainScope.launch { removeTagCoroutine(tag) }
    }
}
