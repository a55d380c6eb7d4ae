/*
 * Builds a CardImpl for Koin from the scope's StatementApi, FileSaver and AsyncRunner, passed
 * positionally in that order, so reordering constructor parameters means reordering these lookups.
 */
package app.di29

import app.api.impl.CardImpl
import app.download.FileSaver
import app.network.service.StatementApi
import kotlin.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import dispatch.AsyncRunner

object BalanceUseCaseFactory : Function2<Scope, ParametersHolder, CardImpl> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CardImpl = CardImpl(
        scope.get<StatementApi>(),
        scope.get<FileSaver>(),
        scope.get<AsyncRunner>())
}
