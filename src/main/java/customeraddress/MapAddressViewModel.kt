package customeraddress

import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import dispatchers.DispatcherProvider
import viewmodel.coroutines.CommonViewModel

/**
 * The map of the address screens: the location of the address shown, and whether it lies in the
 * region the service covers.
 */
class MapAddressViewModel(
    val repository: AddressLocationRepository,
    analyticsTracker: DispatcherProvider
) : CommonViewModel(analyticsTracker) {
    val mapState = MutableLiveData<Pair<LatLng?, Boolean>>()
}
