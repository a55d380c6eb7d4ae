/*
 * Koin definition that builds a StorageErrorMessageMapper from the Android context held by the
 * scope, which must be set when Koin starts.
 */
package app.di11

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ixvavik.StorageErrorMessageMapper

internal object StorageServiceFactory : Function2<Scope, ParametersHolder, StorageErrorMessageMapper> {
    override fun invoke(scope: Scope, params: ParametersHolder): StorageErrorMessageMapper =
        StorageErrorMessageMapper(scope.androidContext())
}
