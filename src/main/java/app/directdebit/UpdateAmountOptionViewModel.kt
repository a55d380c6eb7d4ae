/*
 * Holds the amount-option and error-message LiveData and starts one UpdateAmountOptionCoroutine
 * per request. That coroutine reads updateUseCase and resourceProvider back from this view model
 * and posts into its LiveData.
 */
package app.directdebit

import app.account.model.DirectDebit
import dispatchers.DispatcherProvider
import app.directdebit2.StatusNormalizer
import livedata.ChatStateLiveData
import ixvavik.ResourceProvider
import viewmodel.coroutines.CommonViewModel
import kotlinx.coroutines.launch
import viewmodel.coroutines.ViewModelDefaults

class UpdateAmountOptionViewModel(
    val updateUseCase: StatusNormalizer,
    val resourceProvider: ResourceProvider,
    analyticsTracker: DispatcherProvider
) : CommonViewModel(
    dispatchers = analyticsTracker,
    errorReporter = ViewModelDefaults.DefaultErrorHandler
) {
    val amountOptionLiveData = ChatStateLiveData<DirectDebit.AmountOption>()
    val errorMessageLiveData = ChatStateLiveData<String>()

    fun updateAmountOption(amountOption: DirectDebit.AmountOption) {
        // Each call launches an independent job on mainScope, so overlapping requests post their
        // results in the order they complete.
        mainScope.launch { UpdateAmountOptionCoroutine(this@UpdateAmountOptionViewModel, amountOption).run() }
    }
}
