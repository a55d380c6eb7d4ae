package addressconfirmation

import app.customer.EventTransformer
import customer.CustomerAddress
import dispatchers.DispatcherProvider
import kotlinx.coroutines.launch
import livedata.ChatStateLiveData
import viewmodel.coroutines.CommonViewModel

/**
 * The address confirmation step of a profile address change: the confirmed address is sent to
 * the back end, and the address it stores is posted once the update went through.
 */
class AddressConfirmationViewModel(
    val addressUpdater: EventTransformer,
    dispatchers: DispatcherProvider,
) : CommonViewModel(dispatchers) {

    val addressLiveData = ChatStateLiveData<CustomerAddress>()

    fun confirmAddress(address: CustomerAddress) {
        mainScope.launch {
            addressLiveData.postValue(addressUpdater.updateAddress(address))
        }
    }
}
