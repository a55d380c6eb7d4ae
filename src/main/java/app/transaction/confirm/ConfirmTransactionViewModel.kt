/*
 * Drives the transaction confirmation screen: construction publishes the details, starts a
 * countdown toward expiry and records the transaction id in the customer settings'
 * visitedAuthorizations. Approve and decline each call their own source on mainScope, map the
 * returned status onto one of the result LiveData fields, and then drop the id from
 * visitedAuthorizations. An exception from either path posts failureEvent instead and leaves the
 * id recorded. onCleared stops the countdown.
 */
package app.transaction.confirm

import androidx.lifecycle.MutableLiveData
import dispatchers.DispatcherProvider
import livedata.ChatStateLiveData
import app.countdown.CountdownTimerImpl
import app.customer.CustomerSettingsRepository
import app.session.ExpiryProvider
import app.transaction.TransactionDetailsSource
import app.transaction.TransactionResult
import app.transaction.TransactionStatusSource
import jaja.co.uk.domain.entity.transactions.TransactionConfirmationDetails
import kotlinx.coroutines.launch
import viewmodel.coroutines.CommonViewModel

internal class ConfirmTransactionViewModel(
    private val details: TransactionConfirmationDetails,
    clock: ExpiryProvider,
    private val approveUseCase: TransactionDetailsSource,
    private val declineUseCase: TransactionStatusSource,
    private val authorizationPoller: CustomerSettingsRepository,
    tracker: DispatcherProvider
) : CommonViewModel(tracker) {

    val detailsLiveData = MutableLiveData<TransactionConfirmationDetails>()
    /**
     * Holds true after a COMPLETE approval and false after a CANCELLED decline.
     */
    val approvedResult = MutableLiveData<Boolean>()
    val failureEvent = ChatStateLiveData<Unit>()
    val timedOut = MutableLiveData<Boolean>()
    val timer = CountdownTimerImpl()
    val timerExpired = ChatStateLiveData<Unit>()

    init {
        detailsLiveData.value = details

        // secondsLeft is measured against the provider's expiryDate; zero or a negative value
        // means the window has already passed, so timerExpired is posted at once and the timer
        // never starts.
        val initialSeconds = details.secondsLeft(clock.expiryDate)
        if (initialSeconds > 0)
            timer.start(initialSeconds) {
                timerExpired.postValue(Unit)
            }
        else
            timerExpired.postValue(Unit)

        mainScope.launch {
            // The contains check keeps the id from being added to visitedAuthorizations twice.
            authorizationPoller.updateSettings { settings ->
                if (!settings.visitedAuthorizations.contains(details.transactionId))
                    settings.visitedAuthorizations.add(details.transactionId)
            }
        }
    }

    fun onTransactionApprove() {
        mainScope.launch {
            try {
                // A null details value or transaction id leaves result null, which matches no
                // branch, so nothing is posted but the id is still removed below.
                val result = detailsLiveData.value?.transactionId?.let { trxId ->
                    approveUseCase.fetchDetails(trxId)
                }

                when (result?.status) {
                    TransactionResult.Status.FAILED -> failureEvent.postValue(Unit)
                    TransactionResult.Status.COMPLETE -> approvedResult.postValue(true)
                    TransactionResult.Status.TIMEDOUT -> timedOut.postValue(true)
                    else -> {}
                }
                // This runs only after the status was handled; an exception from fetchDetails
                // skips the removal.
                authorizationPoller.updateSettings { settings ->
                    settings.visitedAuthorizations.remove(details.transactionId)
                }
            } catch (e: Exception) {
                failureEvent.postValue(Unit)
            }
        }
    }

    fun onTransactionDecline() {
        mainScope.launch {
            try {
                val result = detailsLiveData.value?.transactionId?.let { trxId ->
                    declineUseCase.fetchStatus(trxId)
                }

                // For a decline, CANCELLED is the success case, and COMPLETE falls through to else
                // here.
                when (result?.status) {
                    TransactionResult.Status.FAILED -> failureEvent.postValue(Unit)
                    TransactionResult.Status.CANCELLED -> approvedResult.postValue(false)
                    TransactionResult.Status.TIMEDOUT -> timedOut.postValue(true)
                    else -> {}
                }
                authorizationPoller.updateSettings { settings ->
                    settings.visitedAuthorizations.remove(details.transactionId)
                }
            } catch (e: Exception) {
                failureEvent.postValue(Unit)
            }
        }
    }

    override fun onCleared() {
        // Stops the countdown started in init before the base class clears itself.
        timer.stop()
        super.onCleared()
    }
}
