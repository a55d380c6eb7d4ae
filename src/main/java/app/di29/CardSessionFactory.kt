/*
 * Creates a FaqApiImpl for Koin, first calling QuadCallback.onSecond and then KeyProvider.stop, so
 * both run before any constructor dependency is resolved.
 */
package app.di29

import app.network.service.SolbevioApi
import solbevio.CardDataSource
import solbevio.FaqApiImpl
import kotlin.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.crypto2.KeyProvider
import app.crypto2.QuadCallback
import dispatch.AsyncRunner

object CardSessionFactory : Function2<Scope, ParametersHolder, FaqApiImpl> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FaqApiImpl {
        scope.get<QuadCallback>().onSecond()
        scope.get<KeyProvider>().stop()
        // The two leading string literals are passed as-is, followed by SolbevioApi, AsyncRunner
        // and CardDataSource from the scope.
        return FaqApiImpl(
            "SOLBEVIO_FAQ_PROJECT_ID",
            "examplemart",
            scope.get<SolbevioApi>(),
            scope.get<AsyncRunner>(),
            scope.get<CardDataSource>())
    }
}
