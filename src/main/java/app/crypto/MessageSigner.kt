package app.crypto

/**
 * Signs a text with the app's request-signing key.
 */
interface MessageSigner {
    fun sign(message: String): String
}
