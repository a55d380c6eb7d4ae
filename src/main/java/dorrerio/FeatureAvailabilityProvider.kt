/*
 * Publishes an on/off state for each feature as a state flow, and every feature starts at UNKNOWN.
 * Two features take their state from the licenses returned by the banner repository, matched by
 * names that include the brand. The features in the flag map take their state from the remote flag
 * client, and three of them are forced off when a compile-time flag marks them unsupported.
 * refresh fetches flags and then reapplies both sources, while flag-update callbacks reapply only
 * the flags.
 */
package dorrerio

import app.config.FeatureFlags
import jaja.co.uk.util.logging.Logger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import license.License
import repository.BannerRepository

class FeatureAvailabilityProvider(
    private val compilerFlags: FeatureFlags,
    private val appBrand: String,
    private val licenseProvider: BannerRepository,
    private val flagClient: DeviceRegistryContract,
) : FeatureToggles,
    DeviceRegistryContract.FlagsUpdateListener {

    /**
     * Has a flow for every enum entry, so getValue here never misses a key; a feature absent from
     * both name maps stays UNKNOWN.
     */
    private val featureStates: Map<FeatureFlag, MutableStateFlow<ChatStatus>> =
        FeatureFlag.entries.associateWith { MutableStateFlow(ChatStatus.UNKNOWN) }

    init {
        // Registers for pushed flag changes, which then arrive through onFlagsUpdated.
        flagClient.addFlagsUpdateListener(this)
    }

    /**
     * License names embed the brand: with brand "x", BALANCE_TRANSFER is enabled only by a license
     * named "bt-x-android".
     */
    private val licenseNames: Map<FeatureFlag, String> by lazy {
        mapOf(
            FeatureFlag.FIN_MARKETING_PREFERENCES to "fin-market-$appBrand",
            FeatureFlag.BALANCE_TRANSFER to "bt-$appBrand-android",
        )
    }

    /**
     * FlagNameMapping is itself the lazy initializer, so the map is built on the first call to
     * applyFlags.
     */
    private val flagNames: Map<FeatureFlag, String> by lazy(FlagNameMapping)

    override fun getFeatureState(feature: FeatureFlag): StateFlow<ChatStatus> = featureStates.getValue(feature)

    /**
     * Flags are fetched before they are read; licenses and flags write disjoint sets of features,
     * so their order only decides which flows change first.
     */
    override suspend fun refresh() {
        Logger.log("Refreshing licenses and feature flags")
        flagClient.fetchFlags()
        updateLicenses()
        applyFlags()
    }

    /**
     * Reapplies flags only, so license states change only through refresh.
     */
    override fun onFlagsUpdated() {
        Logger.log("Feature flags updated")
        applyFlags()
    }

    private fun applyFlags() {
        for ((feature, name) in flagNames) {
            var newState = if (flagClient.isEnabled(name)) ChatStatus.ENABLED else ChatStatus.DISABLED
            // && binds tighter than ||, so each feature is checked against its own compile-time
            // flag; for example, HOME_SCREEN_V2 enabled remotely but with homeScreenSupported
            // false ends DISABLED.
            if (feature == FeatureFlag.HOME_SCREEN_V2 && !compilerFlags.homeScreenSupported ||
                feature == FeatureFlag.MESSAGE_CENTRE && !compilerFlags.chatCentreSupported ||
                feature == FeatureFlag.OPEN_BANKING && !compilerFlags.openBankingSupported
            ) {
                newState = ChatStatus.DISABLED
                Logger.log("$feature feature forced to disabled - compiler flag indicates feature is not supported")
            }
            // Assigning a value equal to the current one makes StateFlow emit nothing, so
            // collectors hear only real changes.
            featureStates.getValue(feature).value = newState
            Logger.log("Flag \"$name\" is $newState")
        }
    }

    private suspend fun updateLicenses() {
        val banners = licenseProvider.findAll(emptyList())
        for ((feature, name) in licenseNames) {
            // A license matches only on an exact name; an empty license list leaves every
            // license feature DISABLED.
            val newState = if (LicenseMatcher(banners, name)()) ChatStatus.ENABLED else ChatStatus.DISABLED
            featureStates.getValue(feature).value = newState
            Logger.log("License \"$name\" is $newState")
        }
    }

    /**
     * Remote flag name for each feature.
     */
    private object FlagNameMapping : () -> Map<FeatureFlag, String> {
        override fun invoke(): Map<FeatureFlag, String> = mapOf(
            FeatureFlag.TES_TIMELINE to "tes.ui.timeline",
            FeatureFlag.TES_NOTIFICATIONS to "tes.ui.notifications",
            FeatureFlag.CASHBACK to "rewards.ui",
            FeatureFlag.CASHBACK_TRANSFER to "rewards.transfer.ui",
            FeatureFlag.SHOW_CVV to "showcvv.ui",
            FeatureFlag.DEBIT_PAYMENT_APP_REVIEW_PROMPT to "debitpayment.appreview.ui",
            FeatureFlag.LOST_OR_STOLEN to "fendenia.ui",
            FeatureFlag.CONTACT_NUMBER to "contact.number.ui",
            FeatureFlag.SSO_DISABLED to "sso.disabled.ui",
            FeatureFlag.GOOGLE_PAY to "googlepay.provisioning.ui",
            FeatureFlag.LITE_MODE to "litemode.ui",
            FeatureFlag.ACH_MANAGEMENT to "ach.management",
            FeatureFlag.ID_AND_V to "idandv.ui",
            FeatureFlag.CHAT_SELF_SERVE to "chat.selfserve.enabled",
            FeatureFlag.COLLECTIONS to "collections.ui.enabled",
            FeatureFlag.PAYMENTS_SCREEN to "payments.ui.enabled",
            FeatureFlag.HOME_SCREEN_V2 to "hometab.ui.enabled",
            FeatureFlag.MESSAGE_CENTRE to "message.centre.enabled",
            FeatureFlag.OPEN_BANKING to "payment.open-banking.enabled",
            FeatureFlag.LIVE_CHAT to "chat.general.enabled",
        )
    }

    /**
     * Used as a zero-argument function; String == is case-sensitive, so "BT-x-android" would not
     * match "bt-x-android".
     */
    private class LicenseMatcher(
        private val licenses: List<License>,
        private val licenseName: String,
    ) : () -> Boolean {
        override fun invoke(): Boolean = licenses.any { it.lname == licenseName }
    }
}
