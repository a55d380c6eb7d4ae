/*
 * encrypt reads the entity through StorageReader and returns the second element of the resulting
 * Pair; a non-Pair result throws ClassCastException.
 */
package app.encryption

import app.session.StorageReader

import domain.encryption.DataEncryptionInteractor

class DataEncryptionInteractorImpl(
    private val repository: StorageReader
) : DataEncryptionInteractor {

    override suspend fun encrypt(entity: String): String {
        val encrypted = repository.read(entity)
        return (encrypted as Pair<*, String>).second
    }
}
