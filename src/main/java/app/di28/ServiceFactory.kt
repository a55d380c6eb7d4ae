/*
 * Supplies the Koin definition lambda that builds the encryption interactor from a StorageReader
 * resolved in the calling scope, ignoring parameters.
 */
package app.di28

import app.encryption.DataEncryptionInteractorImpl as EncryptionInteractorImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.session.StorageReader

object ServiceFactory {
    val FACTORY: Scope.(ParametersHolder) -> EncryptionInteractorImpl = {
        EncryptionInteractorImpl(
            get<StorageReader>()
        )
    }
}
