/*
 * Forwards each received token to the factory's createRequest and discards the result.
 */
package app.authorization2

import app.auth2.TokenListener
import authorization.TokenRequestFactory

class TokenSaverImpl(private val tokenStore: TokenRequestFactory) : TokenListener {

    override fun onTokenReceived(token: jaja.co.uk.domain.entity.Authorization.Token) {
       tokenStore.createRequest(token)
    }

}
