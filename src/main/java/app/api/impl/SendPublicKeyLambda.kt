/*
 * Uploads a public key string wrapped in the key API's body type; the response is ignored.
 */
package app.api.impl

class SendPublicKeyLambda(
    private val api: PublicKeyApiImpl,
    private val publicKey: String,
) {
    suspend operator fun invoke() {
        api.api.storePublicKey(
            PublicKeyApiImpl.PublicKeyBody(
                publicKey = publicKey
            )
        )
    }
}
