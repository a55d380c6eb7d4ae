package authorization

import jaja.co.uk.domain.entity.Authorization

/**
 * Hands a newly issued token to the session, or drops the cached one.
 */
interface TokenAuthorizer {
    suspend fun authorizeToken(bearerToken: Authorization.Token)

    suspend fun processRequest()
}
