package dorrerio

import app.card.action.AccountTier
import app.card.action.CardActionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The customer's account type and tier. The tier is read from [cardActionHandler] at each access,
 * so it follows the last refresh of the customer's role.
 */
class AccountState(
    private val deviceCache: DeviceCacheContract,
    val featureToggles: FeatureToggles,
    val cardActionHandler: CardActionHandler,
) {
    val accountType: StateFlow<AccountType>
        get() = deviceCache.accountType

    val accountTier: StateFlow<AccountTier>
        get() = MutableStateFlow(cardActionHandler.state)
}
