/*
 * Holds a repayment card and a Double amount for the view layer, exposing each through a LiveData
 * created with that value; its DispatcherProvider goes straight to CommonViewModel.
 */
package app.repayment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dispatchers.DispatcherProvider
import jaja.co.uk.domain.entity.RepaymentCard
import viewmodel.coroutines.CommonViewModel

class RepaymentAmountArgs(
    val card: RepaymentCard,
    val amount: Double,
    analyticsTracker: DispatcherProvider,
) : CommonViewModel(analyticsTracker) {
    val cardLiveData: LiveData<RepaymentCard> = MutableLiveData(card)

    val amountLiveData: LiveData<Double> = MutableLiveData(amount)
}
