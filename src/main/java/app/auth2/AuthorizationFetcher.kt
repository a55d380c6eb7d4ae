/*
 * Obtains an Authorization from two strings and a passcode login route.
 */
package app.auth2

import jaja.co.uk.domain.entity.Authorization

interface AuthorizationFetcher {
    suspend fun fetch(first: String, second: String, params: AuthRequestParams): Authorization
}
