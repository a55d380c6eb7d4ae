package domain.encryption

/**
 * Encrypts an entity's value with the stored key material.
 */
interface DataEncryptionInteractor {
    suspend fun encrypt(entity: String): String
}
