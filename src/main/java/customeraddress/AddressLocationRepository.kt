package customeraddress

import android.content.Context
import android.location.Geocoder
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import dispatchers.DispatcherProvider
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * Finds where an address lies (the platform geocoder) and whether that place is in the United
 * Kingdom, the region the addresses of the service are in.
 */
class AddressLocationRepository(private val context: Context, private val dispatchers: DispatcherProvider) {

    @Suppress("DEPRECATION")
    suspend fun fetchCoordinates(address: String): LatLng? = withContext(dispatchers.io()) {
        runCatching { Geocoder(context, Locale.UK).getFromLocationName(address, 1) }.getOrNull()
            ?.firstOrNull()?.let { LatLng(it.latitude, it.longitude) }
    }

    /** A place not found is not out of range: there is nothing to show on the map. */
    fun isWithinRange(location: LatLng?): Boolean = location == null || UK.contains(location)

    private companion object {
        val UK = LatLngBounds(LatLng(49.8, -8.7), LatLng(60.9, 1.8))
    }
}
