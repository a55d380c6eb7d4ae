/*
 * Holds the amount option and amount for card provisioning as live data. Creating the view model
 * launches two independent coroutines, one for the initial option and one for the credit limit,
 * and they may finish in either order. updateState replaces the option and decides whether the
 * previously entered fixed amount survives.
 */
package app.provisioning

import androidx.lifecycle.MutableLiveData
import app.account.model.DirectDebit.AmountOption
import analytics.AnalyticsTracker
import dispatchers.DispatcherProvider
import app.directdebit2.StatusRepository
import app.validation.PaymentAmountValidator
import app.wallet.ProvisioningRepository
import kotlinx.coroutines.launch
import viewmodel.coroutines.CommonViewModel

class CardProvisioningViewModel(
    val provisioningRepository: ProvisioningRepository,
    val walletRepository: StatusRepository,
    val dispatcher: PaymentAmountValidator,
    val navigator: AnalyticsTracker,
    dispatcherProvider: DispatcherProvider,
) : CommonViewModel(dispatcherProvider) {

    val provisioningState = MutableLiveData<AmountOption>()
    val amount = MutableLiveData<Double>()

    init {
        mainScope.launch {
            fetchInitialOption()
        }
        mainScope.launch {
            fetchCreditLimit()
        }
    }

    /**
     * Only the last delivered value is read, because postValue applies later. If the current fixed
     * amount is 25.0, updateState(3) keeps 25.0, updateState(1) gives 0.0, and with no value yet
     * it gives 0.0.
     */
    fun updateState(it: Int) {
        provisioningState.postValue(
            AmountOption(
                amountOption = it,
                // Only option 3 keeps the previously entered amount
                fixedAmount = if (it == 3)
                    provisioningState.value?.fixedAmount ?: 0.0
                else 0.0
            )
        )
    }

}
