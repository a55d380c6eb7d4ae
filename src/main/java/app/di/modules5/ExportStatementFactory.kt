package app.di.modules5

import app.crypto2.TripleCallback
import context.AndroidContextProvider
import parameter.ParametersHolder
import provider.ContextTextProvider
import scope.Scope

object ExportStatementFactory : Function2<Scope, ParametersHolder, ContextTextProvider> {

    /**
     * Builds from the Android context and a TripleCallback. The parameters are unused.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ContextTextProvider(
        AndroidContextProvider.androidContext(scope),
        scope.get<TripleCallback>())
}
