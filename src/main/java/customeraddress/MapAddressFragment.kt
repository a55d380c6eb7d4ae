/*
 * Abstract base for fragments that show a customer address as text and as a marker on a Google
 * map. showCustomerAddress formats the address, then in the view model's scope resolves its
 * coordinates and a range check, and posts the pair to mapState. The observer set in
 * onPostViewCreated then shows an error, ignores a missing location, or clears markers and moves a
 * new marker and the camera to it. The map controller arrives asynchronously through onMapReady
 * and stays null until then, or for good if Play Services is unavailable.
 */
package customeraddress

import app.document.ui.BaseFragment
import app.money.format
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.SupportMapFragment
import customer.CustomerAddress
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.common.widgets.NoPaddingTextView
import kotlinx.coroutines.launch
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.GoogleMap
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A base for fragment which has map or other address view.
 */
abstract class MapAddressFragment : BaseFragment(), OnMapReadyCallback {
    private val viewModel: MapAddressViewModel by viewModel()
    private var mapController: GoogleMap? = null
    val mapViewModel: MapAddressViewModel get() = viewModel

    override fun onPostViewCreated() {
        // The pair is destructured as location and range flag; the flag is checked first, so an
        // out-of-range result shows the error even when a location is present.
        viewModel.mapState.observe(viewLifecycleOwner) { (loc, isValid) ->
            when {
                !isValid -> showLocationError()
                loc == null -> {}
                else -> {
                    clearMarkers()
                    // Safe calls skip drawing while no map has been delivered, and this code does
                    // not redraw that update once the map arrives.
                    mapController?.addMarker(
                        MarkerOptions().icon(BitmapDescriptorFactory.defaultMarker()).position(loc)
                    )
                    mapController?.moveCamera(CameraUpdateFactory.newLatLng(loc))
                }
            }
        }
    }

    override fun initViews() {
        val fragmentActivity = requireActivity()
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val status = googleApiAvailability.isGooglePlayServicesAvailable(fragmentActivity)

        // Show dialog if Google Play Services not available
        if (status != ConnectionResult.SUCCESS) {
            if (googleApiAvailability.isUserResolvableError(status)) {
                // Only errors the user can resolve get a dialog, opened with 9000 as its request
                // code; in every failure case the map is never requested.
                googleApiAvailability.getErrorDialog(
                    fragmentActivity,
                    status, 9000,
                    /* dialog listener= */ null
                )?.show()
            }
            return
        }

        (childFragmentManager
            .findFragmentById(R.id.map) as SupportMapFragment)
            .getMapAsync(this)
    }

    final override fun onMapReady(controller: GoogleMap) {
        mapController = controller
    }

    /**
     * Shows an address in the text view and resolves its location for the map
     */
    fun showCustomerAddress(customerAddress: CustomerAddress, addressTextView: NoPaddingTextView) {
        val address: String = formatAddress(customerAddress)

        addressTextView.text = address
        viewModel.mainScope.launch {
            val loc = viewModel.repository.fetchCoordinates(address)
            val isValid = viewModel.repository.isWithinRange(loc)

            // postValue may be called from any thread and hands the pair to observers on the main
            // thread.
            viewModel.mapState.postValue(loc to isValid)
        }
    }

    /**
     * Converts address to string.
     */
    open fun formatAddress(customerAddress: CustomerAddress): String =
        customerAddress.format(requireContext())

    /**
     * Called when the address is outside of the allowed region
     */
    abstract fun showLocationError()

    /**
     * Called before the address location is shown on the map.
     */
    abstract fun clearMarkers()

    companion object {
        const val ZERO = 0
    }
}
