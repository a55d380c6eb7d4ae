/*
 * Turns an encrypted access token into an AccessTokenBody by decrypting it and parsing the result
 * as JSON with Gson.
 */
package app.auth.flow

import app.account.model.AccessTokenBody
import l60.JsonParserContract
import authorization.TokenRequestFactory
import com.google.gson.Gson
import jaja.co.uk.domain.entity.Authorization

class EncryptedTokenParser(
    private val gson: Gson,
    private val decrypter: JsonParserContract,

    ) : TokenRequestFactory {

    override fun createRequest(token: Authorization.Token): AccessTokenBody? {

        return try {
            val accessToken = decrypter.decrypt(token.accessToken)
            gson.fromJson(accessToken, AccessTokenBody::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            // A decrypt failure and a parse failure both print a stack trace and return null, so
            // callers cannot tell them apart.
            null
        }
    }
}
