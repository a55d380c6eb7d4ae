package customeraddress

import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import dispatchers.DispatcherProvider
import viewmodel.coroutines.CommonViewModel
import kotlinx.coroutines.launch

/**
 * The map of the address screens: the location of the address shown, and whether it lies in the
 * region the service covers.
 */
class MapAddressViewModel(
    val repository: AddressLocationRepository,
    analyticsTracker: DispatcherProvider
) : CommonViewModel(analyticsTracker) {
    val mapState = MutableLiveData<Pair<LatLng?, Boolean>>()

    /** Looks the address up and posts where it lies and whether that is in range. */
    fun fetchCoordinates(address: String) {
        mainScope.launch {
            val location = repository.fetchCoordinates(address)
            mapState.postValue(location to repository.isWithinRange(location))
        }
    }
}
