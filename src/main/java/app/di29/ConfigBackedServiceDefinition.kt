/*
 * Builds an HmacSigner from two inputs: the key field of the KeyProvider's getKey() result, and
 * the scope's SessionRepository binding.
 */
package app.di29

import app.crypto.HmacSigner
import app.crypto2.KeyProvider
import app.session.SessionRepository
import kotlin.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ConfigBackedServiceDefinition : Function2<Scope, ParametersHolder, HmacSigner> {
    override fun invoke(scope: Scope, params: ParametersHolder): HmacSigner {
        val firebaseRemoteConfig = scope.get<KeyProvider>()
        // getKey() is called once, when this definition runs, so the key is fixed at the moment
        // the signer is created.
        val key = firebaseRemoteConfig.getKey().key
        val repository: SessionRepository = scope.get()
        return HmacSigner(key, repository)
    }

    companion object {
        val instance = ConfigBackedServiceDefinition()
    }
}
