package app.addresssearch

import app.repository.AddressRepository as AddressSearchGateway
import domain.addresssearch.AvailabilityCheck

class AddressSearchAvailableInteractorImpl(
    private val gateway: AddressSearchGateway
) : AvailabilityCheck {
    // Runs a sample search; any failure means the feature is treated as unavailable.
    override suspend fun isAvailable(): Boolean {
        return try {
            // Only whether this call returns without throwing matters; its result is never read.
            gateway.searchAddress("London", 1)
            true
        } catch (err: Exception) {
            false
        }
    }
}
