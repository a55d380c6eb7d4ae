/*
 * Fetches any pending transaction authorization from its confirmation source and posts the result,
 * possibly null, to pendingDetails, which confirmationDetails also returns.
 * checkPendingAuthorizations throttles itself with timestamps read from the provider's expiryDate.
 */
package app.transaction.confirm

import dispatchers.DispatcherProvider
import livedata.ChatStateLiveData
import app.session.ExpiryProvider
import app.transaction.ConfirmationSource
import jaja.co.uk.domain.entity.transactions.TransactionConfirmationDetails
import kotlinx.coroutines.launch
import viewmodel.coroutines.CommonViewModel

class TransactionAuthorizationViewModel(
    private val pendingAuthorizationUseCase: ConfirmationSource,
    private val clock: ExpiryProvider,
    tracker: DispatcherProvider
) : CommonViewModel(tracker) {

    val pendingDetails = ChatStateLiveData<TransactionConfirmationDetails?>()
    /**
     * Zero means no check has run yet, so the first call is never throttled.
     */
    private var lastCheckTime: Long = 0
    
    val confirmationDetails get() = pendingDetails

    /** A cancelled lock screen looks for a pending authorization again. */
    fun onAuthorizationCancelled() = checkPendingAuthorizations()

    fun checkPendingAuthorizations() {
        // Skip the check if the previous one ran at most two seconds ago
        if (lastCheckTime != 0L && clock.expiryDate.time - lastCheckTime <= 2000L)
            return

        // This is stamped before launching, so with lastCheckTime 10000 a call at 11500 returns
        // early, while one at 12001 fetches again.
        lastCheckTime = clock.expiryDate.time
        mainScope.launch {
            val pendingAuthorization = pendingAuthorizationUseCase.fetchConfirmation()
            pendingDetails.postValue(pendingAuthorization)
        }
    }

}
