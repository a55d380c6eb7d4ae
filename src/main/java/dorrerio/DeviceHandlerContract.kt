package dorrerio

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Account type source: DEFAULT is the only account type the app knows. */
class DeviceHandlerContract(private val featureToggles: FeatureToggles) : DeviceCacheContract {
    override val accountType: StateFlow<AccountType> = MutableStateFlow(AccountType.DEFAULT)
}
