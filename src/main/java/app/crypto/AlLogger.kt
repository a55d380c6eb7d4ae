package app.crypto

/** Seals the PIN handed out by the back end with a nonce before it is shown. */
interface AlLogger {
    fun encrypt(nonce: String, data: String): String
}
