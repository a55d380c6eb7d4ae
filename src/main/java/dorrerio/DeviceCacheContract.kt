package dorrerio

import kotlinx.coroutines.flow.StateFlow

/** Source of the customer's [AccountType]. */
interface DeviceCacheContract {
    val accountType: StateFlow<AccountType>
}
