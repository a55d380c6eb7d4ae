/*
 * Declares a source of an HMAC key and username, with lifecycle calls for opening, pausing,
 * syncing and closing it.
 */
package app.crypto2

interface KeyProvider {
    fun getKey(): HmacKey
    data class HmacKey(val key: String = "YOUR_HMAC_KEY", val username: String = "YOUR_HMAC_USERNAME") {
        override fun toString(): String = "HMAC(key=$key, username=$username)"
    }

    fun start()
    fun stop()
    fun reset()
    fun sync()
    fun close()

    fun open()

    fun pause()
    fun resume()
}
