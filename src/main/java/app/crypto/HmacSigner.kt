/*
 * Signs a message with HMAC-SHA256 under a UTF-8 string key and returns the digest as Base64.
 */
package app.crypto

import android.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import app.session.SessionRepository

class HmacSigner(
    private val key: String,
    private val sink: SessionRepository
) : MessageSigner {

    override fun sign(message: String): String {
        // A new Mac on each call means concurrent sign calls share no cipher state.
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(key.toByteArray(Charsets.UTF_8), "HmacSHA256"))
        val raw = mac.doFinal(message.toByteArray(Charsets.UTF_8))
        // NO_WRAP keeps the output on one line; the 32-byte digest becomes 44 characters including
        // padding.
        return Base64.encodeToString(raw, Base64.NO_WRAP)
    }
}
