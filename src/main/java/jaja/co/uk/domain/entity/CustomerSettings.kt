package jaja.co.uk.domain.entity

/**
 * The customer's app settings, kept as one record whose values are stored as JSON (see
 * CustomerSettingsMapper).
 */
data class CustomerSettings(
    val customerId: Long,
    val values: Values,
) {
    /** After how long without interaction the session locks. */
    enum class CustomerSettingOption {
        AFTER_1_MINUTE,
        AFTER_2_MINUTE,
    }

    data class Values(
        var autoLock: CustomerSettingOption = CustomerSettingOption.AFTER_1_MINUTE,
        var biometricEnabled: Boolean = false,
        /** The enable-biometrics prompt after login has been answered. */
        var enableBiometricShown: Boolean = false,
        var significantEventCountMadePayment: Int = 0,
        var goGreenDisabled: Boolean = false,
        var updateSytaTroDisabled: Boolean = false,
        var nextRepaymentDisabled: Boolean = false,
        var cashbackTabVisited: Boolean = false,
        var visitedAuthorizations: MutableList<String> = mutableListOf(),
    )
}
