/*
 * Builds a RealmKeyStore from the Android application held by the Koin container, which needs the
 * application to have been registered at Koin start. It is bound as the TokenStore factory.
 */
package di

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.keystore.RealmKeyStore

object TokenServiceLambda : (Scope, ParametersHolder) -> RealmKeyStore {
    override fun invoke(scope: Scope, it: ParametersHolder): RealmKeyStore {
        return RealmKeyStore(scope.androidApplication())
    }
}
