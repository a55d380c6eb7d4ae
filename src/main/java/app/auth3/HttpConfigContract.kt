package app.auth3

/**
 * Registers the device's public key with the back end.
 */
interface HttpConfigContract {
    suspend fun sendPublicKey(publicKey: String)
}
