package app.logging

/** Encrypts data for the back end with the public key it handed out (Base64 of the X.509 key). */
interface AppLogger {
    fun encrypt(publicKey: String, data: ByteArray): String
}
