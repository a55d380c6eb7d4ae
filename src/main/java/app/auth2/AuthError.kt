package app.auth2

/** Why the stored session could not be renewed (see AuthStateProvider). */
enum class AuthError {
    REFRESH_TOKEN_FAILURE,
    RENEW_LOGIN_FAILURE,
}
