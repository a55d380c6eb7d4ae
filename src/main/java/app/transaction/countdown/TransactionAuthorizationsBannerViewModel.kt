package app.transaction.countdown

import androidx.lifecycle.MutableLiveData
import app.transaction.SerializableSource
import dispatchers.DispatcherProvider
import jaja.co.uk.domain.entity.transactions.TransactionConfirmationDetails
import jaja.co.uk.domain.entity.transactions.TransactionsConfirmationDetails
import viewmodel.coroutines.CommonViewModel

/**
 * The pending card payments waiting for the customer: one goes to the single-transaction stream,
 * none or several to the multiple stream (see checkPendingAuthorizations).
 */
class TransactionAuthorizationsBannerViewModel(
    val source: SerializableSource,
    analyticsTracker: DispatcherProvider,
) : CommonViewModel(analyticsTracker) {

    val singleTransactionLiveData = MutableLiveData<TransactionConfirmationDetails>()

    val multipleTransactionsLiveData = MutableLiveData<TransactionsConfirmationDetails>()
}
