/*
 * Builds a TransactionSearchImpl for Koin from the scope's AccountApi and AsyncRunner; AccountApi
 * is also resolved for DownloadApiImpl and TagSyncImpl in this package.
 */
package app.di29

import app.api.impl.TransactionSearchImpl
import app.network.service.AccountApi
import kotlin.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import dispatch.AsyncRunner

object NotificationUseCaseFactory : Function2<Scope, ParametersHolder, TransactionSearchImpl> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): TransactionSearchImpl = TransactionSearchImpl(
        scope.get<AccountApi>(),
        scope.get<AsyncRunner>())
}
