/*
 * Builds an HmacRequestSigner from the scope's MessageSigner, Clock and TimeSource bindings plus
 * the username field of the KeyProvider's getKey() result.
 */
package app.di29

import app.crypto.MessageSigner
import app.crypto2.KeyProvider
import time.Clock
import interceptors.HmacRequestSigner
import kotlin.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import timing.TimeSource

internal class DownloadServiceDefinition : Function2<Scope, ParametersHolder, HmacRequestSigner> {
    override fun invoke(scope: Scope, params: ParametersHolder): HmacRequestSigner {
        // The local names do not match their types: environment holds the MessageSigner, crypto
        // the Clock and datastore the TimeSource.
        val environment = scope.get<MessageSigner>()
        val crypto = scope.get<Clock>()
        val datastore = scope.get<TimeSource>()
        val firebaseRemoteConfig = scope.get<KeyProvider>()
        return HmacRequestSigner(environment, crypto, datastore, firebaseRemoteConfig.getKey().username)
    }

    companion object {
        val instance = DownloadServiceDefinition()
    }
}
