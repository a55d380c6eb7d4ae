/*
 * Publishes whether two or more regions exist, then the region array.
 */
package app.cardholder2

import phone.Region

suspend fun RegionsViewModel.loadAvailableRegions(regions: Array<Region>) {
    multipleRegionsAvailable.emit(regions.size >= 2)
    availableRegions.emit(regions)
}
