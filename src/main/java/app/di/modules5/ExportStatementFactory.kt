/*
 * Koin factory that builds a ContextTextProvider from the scope's Android context and
 * TripleCallback. androidContext() needs Koin to have been started with an Android context.
 */
package app.di.modules5

import app.crypto2.TripleCallback
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import provider.ContextTextProvider
import org.koin.core.scope.Scope

object ExportStatementFactory : Function2<Scope, ParametersHolder, ContextTextProvider> {

    override fun invoke(scope: Scope, parameters: ParametersHolder) = ContextTextProvider(
        scope.androidContext(),
        scope.get<TripleCallback>())
}
