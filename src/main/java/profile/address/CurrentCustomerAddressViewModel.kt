/*
 * Holds the customer-address screen state. Eligibility is looked up once at construction on
 * mainScope and posted to isEligible. The address list and current address are exposed as LiveData
 * converted from the repository's and the interactor's flows.
 */
package profile.address

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import agreement.cardactivity.AgreementStateInteractor
import dispatchers.DispatcherProvider
import datasource.AddressRepository as CustomerAddressRepository
import eligibility.CustomerAddressUpdateEligibilityUseCase
import kotlinx.coroutines.launch
import livedata.ChatStateLiveData
import viewmodel.coroutines.CommonViewModel

class CurrentCustomerAddressViewModel(
    private val repository: CustomerAddressRepository,
    private val eligibilityUseCase: CustomerAddressUpdateEligibilityUseCase,
    private val interactor: AgreementStateInteractor,
    analyticsTracker: DispatcherProvider
) : CommonViewModel(analyticsTracker) {
    val onConfirm = ChatStateLiveData<Unit>()
    val onDismiss = ChatStateLiveData<Unit>()
    /**
     * Has no value until the init coroutine posts the use-case result, so readers must handle
     * null.
     */
    val isEligible = MutableLiveData<Boolean>()

    init {
        // Runs once per view model instance, so eligibility is not refreshed afterwards.
        mainScope.launch {
            val result = eligibilityUseCase()
            isEligible.postValue(result)
        }
    }

    /**
     * Built on first read, so repository.getSession() runs only once addressList is accessed. Collection
     * uses mainScope's context.
     */
    val addressList by lazy {
        repository.getSession()
            .asLiveData(mainScope.coroutineContext)
    }

    /**
     * Like addressList, it is built on first read and collects the interactor's state flow with
     * mainScope's context.
     */
    val currentAddress by lazy {
        interactor.getStateFlow()
            .asLiveData(mainScope.coroutineContext)
    }

}
