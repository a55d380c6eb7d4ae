/*
 * Encrypts text with a server public key. It fetches the key info from CardApi2, encodes the text
 * as UTF-8, encrypts it with keyValue4Encryption, and returns the key info with the ciphertext.
 */
package app.auth

import app.auth3.CardApi2
import app.logging.AppLogger as AlLogger
import app.security.keys.PublicKey as PublicKeyInfo
import app.session.StorageReader

class EncryptedPayloadFactory constructor(
    private val keyRepository: CardApi2,
    private val cipher: AlLogger,
) : StorageReader {

    override suspend fun read(plainText: String): Pair<PublicKeyInfo, String> {
        // A key is fetched on every call; nothing here caches it.
        val publicKeyInfo = keyRepository.fetchPublicKey()
        val publicKey = publicKeyInfo.keyValue4Encryption
        val bytes = plainText.toByteArray(
            charset = Charsets.UTF_8,
        )
        val encrypted = cipher.encrypt(
            publicKey,
            bytes
        )
        return publicKeyInfo to encrypted
    }
}
