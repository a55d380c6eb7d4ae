/*
 * Retrofit suspend calls to the card-lifecycle service, keyed by account and card ids in the path.
 * Some calls share a path and differ only by verb. GET and PUT on a card's status read it and
 * change it. POST and PUT on its PIN take different body types, one for setting a PIN and one for
 * a new PIN. Most calls throw HttpException on a non-2xx status, except getPublicKey.
 */
package app.network.service

import app.account.model.CardActivation
import app.api.impl.CardPinApiImpl
import app.api.impl.CardState
import app.api.impl.FendeNiaApiImpl
import app.api.impl.EncryptedPinRequest
import app.api.impl.ValidateCvvBody
import app.auth3.CardGateway
import app.auth3.Token4Scope
import com.google.gson.annotations.SerializedName
import jaja.co.uk.domain.entity.CreditCard
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The card life-cycle service: a card's status (active, frozen, ...), PIN setting and reporting.
 */
interface CardsApi {
    @GET("/card-lifecycle/v1/accounts/{accountId}/cards")
    suspend fun fetchCards(@Path("accountId") accountId: Long): List<CreditCard>

    @POST("/card-lifecycle/v1/cards/{cardId}/activate")
    suspend fun activateCard(@Path("cardId") cardId: Long, @Body request: CardActivation): CardState

    @GET("/card-lifecycle/v1/accounts/{accountId}/cards/{cardId}/status")
    suspend fun getCardStatus(@Path("accountId") accountId: Long, @Path("cardId") cardId: Long): CardState

    /**
     * Sends the wanted CardState as the body and returns the CardState read from the reply; the
     * same path with GET is getCardStatus.
     */
    @PUT("/card-lifecycle/v1/accounts/{accountId}/cards/{cardId}/status")
    suspend fun changeCardStatus(
        @Path("accountId") accountId: Long,
        @Path("cardId") cardId: Long,
        @Body status: CardState
    ): CardState

    /**
     * The reply is wrapped in Response, so a non-2xx status does not throw. The caller must check
     * isSuccessful before using body(), which is null on failure.
     */
    @GET("/card-lifecycle/v1/pin/public-key")
    suspend fun getPublicKey(): Response<String>

    @POST("/card-lifecycle/v1/cards/{cardId}/pin")
    suspend fun setCardPin(@Path("cardId") cardId: Long, @Body body: CardPinApiImpl.CardPinBody)

    @PUT("/card-lifecycle/v1/cards/{cardId}/pin")
    suspend fun setNewPin(@Path("cardId") cardId: Long, @Body body: CardPinApiImpl.NewPinBody)

    @POST("/card-lifecycle/v1/cards/{cardId}/report")
    suspend fun reportFendeNia(@Path("cardId") cardId: Long, @Body body: FendeNiaApiImpl.FendeNiaBody)

    @GET("/card-lifecycle/v1/cards/{cardId}/details")
    suspend fun getCardDetails(@Path("cardId") cardId: Long): CardGateway.EncodedCardDetails

    /** A scope token for a card action, from the secret encrypted with the card key. */
    @POST("/card-lifecycle/v1/cards/{cardId}/token4scope")
    suspend fun validateCVV(@Path("cardId") cardId: Long, @Body validateRequest: ValidateCvvBody): ScopeToken

    /** The card's PIN for a "VIEW_PIN" scope token, encrypted. */
    @POST("/card-lifecycle/v1/cards/{cardId}/pin/obtain")
    suspend fun obtainPin(@Path("cardId") cardId: Long, @Body token: Token4Scope): EncryptedPinRequest

    /** Orders a replacement card; the body is the order's date (epoch milliseconds). */
    @POST("/card-lifecycle/v1/accounts/{accountId}/cards/{cardId}/replacement")
    suspend fun orderCardReplacement(
        @Body requestDate: Long,
        @Path("accountId") accountId: Long,
        @Path("cardId") cardId: Long,
    )

    /**
     * Maps the reply's "token4Scope" JSON key onto token through Gson's SerializedName, since the
     * Kotlin name differs.
     */
    class ScopeToken(@SerializedName("token4Scope") val token: String)
}
