/*
 * Runs CardsApi calls for the card PIN and public key endpoints through the executor, serving both
 * CardPinRepository and CardApi2. publicKey hands back the raw Response. fetchPublicKey reads the
 * same endpoint, throws HttpException on a non-success status, and parses the body text with Gson
 * into a PublicKey. The two PIN setters pack their strings into body classes whose SerializedName
 * annotations fix the JSON field names.
 */
package app.api.impl

import app.auth3.CardApi2
import app.auth3.CardPinRepository
import app.security.keys.PublicKey
import com.google.gson.Gson
import dispatch.AsyncRunner
import com.google.gson.annotations.SerializedName
import app.network.service.CardsApi
import retrofit2.HttpException
import retrofit2.Response

class CardPinApiImpl(val api: CardsApi, val executor: AsyncRunner) : CardPinRepository, CardApi2 {


    override suspend fun publicKey(): Response<String> {
        return executor.execute {  api.getPublicKey() }
    }

    /** The same key as [publicKey], read from its JSON text; a refused request fails as the other calls do. */
    override suspend fun fetchPublicKey(): PublicKey = executor.execute {
        val response = api.getPublicKey()
        if (!response.isSuccessful) throw HttpException(response)
        Gson().fromJson(response.body(), PublicKey::class.java)
    }

    override suspend fun setNewPin(cardId: Long, key: String, pin: String) {
        // key is sent as keyId and pin as setCardPINReq.
        return executor.execute { api.setNewPin(cardId, NewPinBody(key, pin)) }
    }

    override suspend fun setCardPin(cardId: Long, scope: String, cardPin: String, key: String) {
        // CardPinBody takes cardPin, scope, key in a different order from this method's
        // parameters.
        return executor.execute { api.setCardPin(cardId, CardPinBody(cardPin, scope, key)) }
    }

    data class NewPinBody(
        @SerializedName("keyId")
        private val keyId: String,
        @SerializedName("setCardPINReq")
        private val setCardPINReq: String
    )

    data class CardPinBody(
        @SerializedName("setCardPINReq")
        private val setCardPINReq: String,
        @SerializedName("token4ScopeAction")
        private val token4ScopeAction: String,
        @SerializedName("keyId")
        private val keyId: String
    )
}
