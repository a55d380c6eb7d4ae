package app.crypto

/**
 * The PIN as the local back end (stubs/backend) hands it out: it comes unsealed, so the nonce is
 * not needed and the PIN shown is the one received.
 */
class PlainPinCipher : AlLogger {
    override fun encrypt(nonce: String, data: String): String = data
}
