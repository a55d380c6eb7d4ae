package di

import app.inject.android.AndroidContextProvider
import app.inject.parameter.ParametersHolder
import app.inject.scope.Scope
import app.keystore.RealmKeyStore

/**
 * Backs the TokenStore binding, so TokenStore lookups yield a RealmKeyStore.
 */
object TokenServiceLambda : (Scope, ParametersHolder) -> RealmKeyStore {
    override fun invoke(scope: Scope, it: ParametersHolder): RealmKeyStore {
        return RealmKeyStore(AndroidContextProvider.provideContext(scope))
    }
}
