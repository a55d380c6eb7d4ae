/*
 * Builds the ordered list of bottom navigation tabs from feature flags, brand, account type and
 * card tier. Whether cashback applies is worked out once when the builder is constructed.
 * buildItems then appends home, the tabs that depend on the account, and finally more. Every item
 * pairs a navigation graph with the menu item id it is shown under.
 */
package app.main

import androidx.annotation.IdRes
import androidx.annotation.NavigationRes
import app.config.ApiClient
import app.config.Brand
import dorrerio.AccountState
import dorrerio.AccountType
import dorrerio.FeatureFlag
import dorrerio.FeatureToggles
import jaja.asda.co.uk.R
import app.card.action.AccountTier
import app.card.action.CardActionHandler
import helpers.ModuleFactory

class BottomNavigationBuilder(
    private val state: AccountState,
    private val featureFlags: FeatureToggles,
    apiClient: ApiClient,
) {

    data class BottomNavigationItem(
        @NavigationRes val navigationGraphId: Int,
        @IdRes val menuItemId: Int
    )

    /**
     * Evaluated only at construction, so a later change of flag, brand, account type or tier is
     * seen only by a new builder.
     */
    private val cashbackEnabled: Boolean =
        ModuleFactory.isTrue(featureFlags.isEnabled(FeatureFlag.CASHBACK)) &&
            apiClient.brandShortName == Brand.ASDA.shortName &&
            state.accountType.value == AccountType.DEFAULT &&
            state.cardActionHandler.getState() == AccountTier.PRIMARY

    /**
     * Order here is tab order: home, card, cashback, invite, more; a DEFAULT PRIMARY account with
     * cashback gets all five, any other account gets only home and more.
     */
    fun buildItems(): List<BottomNavigationItem> = ArrayList<BottomNavigationItem>().apply {
        add(
            BottomNavigationItem(
                if (ModuleFactory.isTrue(featureFlags.isEnabled(FeatureFlag.HOME_SCREEN_V2))) {
                    R.navigation.home_nav_graph
                } else {
                    R.navigation.home_graph
                },
                R.id.home_graph
            )
        )

        val accountType = state.accountType.value
        val cardActionHandler: CardActionHandler = state.cardActionHandler

        if (accountType == AccountType.DEFAULT && cardActionHandler.getState() == AccountTier.PRIMARY) {
            add(BottomNavigationItem(R.navigation.card_graph, R.id.card_graph))
        }

        if (cashbackEnabled) {
            add(BottomNavigationItem(R.navigation.cashback_graph, R.id.cashback_graph))
        }

        // Same condition as the card tab, so card and invite always appear together.
        if (state.accountType.value == AccountType.DEFAULT && cardActionHandler.getState() == AccountTier.PRIMARY) {
            add(BottomNavigationItem(R.navigation.invite_graph, R.id.invite_graph))
        }

        add(BottomNavigationItem(R.navigation.more_graph, R.id.more_graph))
    }.toList()
}
