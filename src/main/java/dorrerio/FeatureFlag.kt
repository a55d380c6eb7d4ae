/*
 * These are the features FeatureToggles answers for. getFeatureState, isEnabled and observe each
 * take one of these constants and read its ChatStatus.
 */
package dorrerio

/** Features switched by remote flags or licences (see [FeatureAvailabilityProvider]). */
enum class FeatureFlag {
    TES_TIMELINE,
    TES_NOTIFICATIONS,
    CASHBACK,
    CASHBACK_TRANSFER,
    SHOW_CVV,
    DEBIT_PAYMENT_APP_REVIEW_PROMPT,
    LOST_OR_STOLEN,
    CONTACT_NUMBER,
    SSO_DISABLED,
    GOOGLE_PAY,
    LITE_MODE,
    ACH_MANAGEMENT,
    ID_AND_V,
    CHAT_SELF_SERVE,
    COLLECTIONS,
    PAYMENTS_SCREEN,
    HOME_SCREEN_V2,
    MESSAGE_CENTRE,
    OPEN_BANKING,
    LIVE_CHAT,
    FIN_MARKETING_PREFERENCES,
    BALANCE_TRANSFER,
}
