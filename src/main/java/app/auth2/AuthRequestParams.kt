package app.auth2

/**
 * How a passcode login goes: the short (stored token) route, the full login, or the first login on a
 * device, which also asks for an SMS code.
 */
enum class AuthRequestParams {
    SIMPLE,
    EXTENDED,
    EXTENDED_2FA
}
