package platform

import android.util.Base64

/** Base64 text of bytes and back, on one line. */
class Base64Encoder {
    fun toBase64(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)

    fun fromBase64(data: String): ByteArray = Base64.decode(data, Base64.NO_WRAP)
}
