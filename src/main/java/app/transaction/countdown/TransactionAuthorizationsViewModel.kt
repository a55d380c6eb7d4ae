/*
 * Holds the pending transaction authorisations with their remaining time and drops each one as it
 * expires. buildItems turns confirmation details into items plus the longest remaining time, and
 * that time starts a countdown timer observed by the view model itself. Every tick recomputes each
 * item's time from the expiry clock and publishes only the live ones. The observer is attached
 * with observeForever, so onCleared must remove it.
 */
package app.transaction.countdown

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.countdown.CountdownTimerImpl
import dispatchers.DispatcherProvider
import app.session.ExpiryProvider
import app.transaction.SerializableSource
import jaja.co.uk.domain.entity.transactions.TransactionsConfirmationDetails
import kotlinx.coroutines.launch
import viewmodel.coroutines.CommonViewModel

class TransactionAuthorizationsViewModel(
    transactions: TransactionsConfirmationDetails,
    private val clock: ExpiryProvider,
    val confirmationDetailsProvider: SerializableSource,
    analyticsTracker: DispatcherProvider,
) : CommonViewModel(analyticsTracker), Observer<Long>
{

    val itemsLiveData: MutableLiveData<List<TransactionsConfirmationDetailsWithTimeout>?> = MutableLiveData()
    val countdownTimer = CountdownTimerImpl()

    init {
        with(buildItems(transactions)) {
            itemsLiveData.value = first
            if (second > 0L) {
                countdownTimer.start(second, null)
                countdownTimer.observeForever(this@TransactionAuthorizationsViewModel)
            }
        }
    }


    /**
     * Returns the items and the largest of their remaining times. For items with 30 and 90 seconds
     * left, the pair is (both items, 90).
     */
    fun buildItems(details: TransactionsConfirmationDetails): Pair<List<TransactionsConfirmationDetailsWithTimeout>?, Long> {

        val countdown = mutableListOf<TransactionsConfirmationDetailsWithTimeout>()
        val lengths = mutableListOf<Long>()
        details.items
            .forEach { transaction ->
                val secondsLeft = transaction.secondsLeft(clock.getExpiryDate())
                lengths.add(secondsLeft)
                countdown.add(
                    TransactionsConfirmationDetailsWithTimeout(
                        transaction = transaction,
                        countdownDuration = secondsLeft
                    )
                )
            }

        // The longest remaining time drives the countdown; 0 when there are no items
        return countdown.toMutableList() to (lengths.maxOrNull() ?: 0L)
    }


    /**
     * The emitted value is not used; remaining time is recomputed from the clock, so items at 0 or
     * below disappear and a null list stays null.
     */
    override fun onChanged(value: Long) {
        value.let { countdownDuration ->

            val data = itemsLiveData.value

            val items = data?.run {
                forEach { transactionWithTimeout ->
                    transactionWithTimeout.countdownDuration =
                        transactionWithTimeout.transaction.secondsLeft(clock.getExpiryDate())
                }

                val countdown = mutableListOf<TransactionsConfirmationDetailsWithTimeout>()
                filter { item -> item.countdownDuration > 0L }
                    .forEach { item -> countdown.add(item) }

                countdown.toMutableList()
            }

            itemsLiveData.value = items
        }
    }

    /** Reloads the pending authorisations, as on each return to the list. */
    fun refreshAuthorizations() {
        mainScope.launch { refresh() }
    }

    /**
     * Detaches before stopping, so the forever-observer no longer holds a reference to this view
     * model.
     */
    override fun onCleared() {
        countdownTimer.removeObserver(this)
        countdownTimer.stop()
        super.onCleared()
    }
}
