/*
 * Produces a new random UUID string as the token on each call.
 */
package app.auth

import app.session.TokenProvider
import java.util.UUID

class RandomUuidGenerator : TokenProvider {
    override fun getToken(): String {
        return UUID.randomUUID().toString()
    }
}
