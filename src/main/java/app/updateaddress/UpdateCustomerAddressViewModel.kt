/*
 * Backs the update-address screen: changes to queryField start searches, and outcomes reach the
 * screen through LiveData fields. Non-blank text launches a GetAddressByQueryContinuation on
 * mainScope, while blank text posts queryEmptyEvent. formatAddress launches a
 * FormatAddressContinuation the same way, and both continuations read repository and post to these
 * fields directly.
 */
package app.updateaddress

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.account.model.AddressSuggestion
import dispatchers.DispatcherProvider
import livedata.ChatStateLiveData
import app.payment.CustomerAddress
import app.repository.AddressRepository as AnalyticsBinderService
import kotlinx.coroutines.launch
import viewmodel.coroutines.CommonViewModel

class UpdateCustomerAddressViewModel(
    val repository: AnalyticsBinderService,
    analyticsScreenTracker: DispatcherProvider
) :
    CommonViewModel(analyticsScreenTracker) {

    /**
     * The callback is added after the initial empty value is set, so it fires only on later
     * changes; ObservableField notifies only when set to a different value.
     */
    val queryField = ObservableField("").apply {
        addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                get().let {
                    if (!it.isNullOrBlank()) {
                        // Each change launches a separate coroutine, and no earlier search is
                        // cancelled.
                        mainScope.launch { GetAddressByQueryContinuation(this@UpdateCustomerAddressViewModel, it).invoke() }
                    } else {
                        queryEmptyEvent.postValue(Unit)
                    }
                }
            }
        })
    }
    val suggestions = MutableLiveData<List<AddressSuggestion>>()
    val formattedAddress = ChatStateLiveData<CustomerAddress>()

    val queryEmptyEvent = ChatStateLiveData<Unit?>()
    val loading =
        ChatStateLiveData<Boolean>()

    val noResultsEvent = ChatStateLiveData<Unit?>()
    val searchRequested = ChatStateLiveData<Unit?>()
    val clearRequested = ChatStateLiveData<Unit?>()

    /** Fetches the full address of [address] and posts it to formattedAddress. */
    fun formatAddress(address: AddressSuggestion) {
        mainScope.launch { FormatAddressContinuation(this@UpdateCustomerAddressViewModel, address).invoke() }
    }
}
