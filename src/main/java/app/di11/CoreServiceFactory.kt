/*
 * Koin definition that builds a DirectDebitErrorMessageMapper from the scope's Android context, a
 * new one on every resolve because the module registers it as a factory.
 */
package app.di11

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ixvavik.DirectDebitErrorMessageMapper

internal object CoreServiceFactory : Function2<Scope, ParametersHolder, DirectDebitErrorMessageMapper> {
    override fun invoke(scope: Scope, params: ParametersHolder): DirectDebitErrorMessageMapper =
        DirectDebitErrorMessageMapper(scope.androidContext())
}
