package app.cardholder2

import dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import phone.Region
import viewmodel.coroutines.CommonViewModel

/**
 * The regions an additional cardholder's phone number may come from; null until they are loaded.
 */
class RegionsViewModel(eventTracker: DispatcherProvider) : CommonViewModel(eventTracker) {

    val availableRegions = MutableStateFlow<Array<Region>?>(null)
    val regions: StateFlow<Array<Region>?> get() = availableRegions
    val multipleRegionsAvailable = MutableStateFlow(false)

    fun fetchAvailableRegions(regions: List<Region>) {
        mainScope.launch { loadAvailableRegions(regions.toTypedArray()) }
    }
}
