/*
 * Koin definition that builds a ClientErrorMessageMapper from the Android context held by the
 * scope, so resolving it fails unless Koin was started with that context.
 */
package app.di11

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ixvavik.ClientErrorMessageMapper

internal object ClientServiceFactory : Function2<Scope, ParametersHolder, ClientErrorMessageMapper> {
    override fun invoke(scope: Scope, params: ParametersHolder): ClientErrorMessageMapper =
        ClientErrorMessageMapper(scope.androidContext())
}
