/*
 * Holds three boolean properties, each set once at construction and never changed afterwards.
 */
package app.config

/**
 * Feature availability flags, read from [FeatureFlagConstants].
 */
class FeatureFlags {
    val homeScreenSupported: Boolean = FeatureFlagConstants.IS_HOME_SCREEN_SUPPORTED
    val chatCentreSupported: Boolean = FeatureFlagConstants.IS_CHAT_CENTRE_SUPPORTED
    val openBankingSupported: Boolean = FeatureFlagConstants.IS_OPEN_BANKING_SUPPORTED
}
