/*
 * Logs out one refresh token, sending it with the realm, client id and secret held by
 * AuthorizationAPIImpl.
 */
package app.api.impl

// - - - - - - - - - - - - - - - -
// Logout
// - - - - - - - - - - - - - - - -
class LogoutAction(
    private val api: AuthorizationAPIImpl,
    private val refreshToken: String,
) {

    suspend operator fun invoke() =
        api.api.logout(api.realm, api.clientId, api.clientSecret, refreshToken)
}
