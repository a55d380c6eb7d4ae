/*
 * Returns the service's public key response when invoked.
 */
package app.api.impl

class PublicKeyLambda(
    private val api: TransactionUpdateImpl,
) {
    suspend operator fun invoke() = api.service.getPublicKey()
}
