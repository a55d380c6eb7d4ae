/*
 * Takes the stored authorization's customer id, prepares the cipher with it, encrypts it, sends
 * the result to the remote sync and then refreshes the token.
 */
package app.auth.flow

import app.auth3.HttpConfigContract
import app.keys.KeyCipher
import app.session.AuthRepository
import authorization.AuthorizationRunner
import jaja.co.uk.domain.entity.Authorization

class GenerateEncryptionKeysServiceImpl(
    private val keyStore: AuthRepository,
    private val cipher: KeyCipher,
    private val remoteSync: HttpConfigContract,

    ) : AuthorizationRunner {

    override suspend fun run() {

        // With no stored authorization, the whole run does nothing.
        val authorization: Authorization = keyStore.getAuthorization() ?: return

        val customerId = authorization.customerId

        val customerIdString = customerId.toString()

        // The cipher is prepared with the same string it then encrypts.
        cipher.prepare(customerIdString)
        val secret = cipher.encrypt(customerIdString)
        remoteSync.sendPublicKey(secret)
        // The token refresh runs only after sync returns; a failed sync leaves the session in place.
        keyStore.refreshToken()

    }
}
