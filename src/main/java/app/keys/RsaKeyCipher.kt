package app.keys

import android.util.Base64
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.util.concurrent.ConcurrentHashMap

/**
 * The device key pairs, one RSA (2048-bit) pair per alias; [encrypt] gives the pair's public key as
 * Base64 X.509 text, the form the back end stores.
 */
class RsaKeyCipher : KeyCipher {
    private val pairs = ConcurrentHashMap<String, KeyPair>()

    override fun prepare(alias: String) {
        pairs[alias] = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
    }

    override fun encrypt(alias: String): String =
        Base64.encodeToString(pairs.getValue(alias).public.encoded, Base64.NO_WRAP)
}
