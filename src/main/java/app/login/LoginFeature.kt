package app.login

/**
 * The prompt to show after login before the main screen: none, enable biometrics or enable
 * notifications.
 */
enum class LoginFeature {
    NONE,
    BIOMETRICS,
    NOTIFICATIONS,
}
