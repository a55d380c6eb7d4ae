/*
 * Builds a TagSyncImpl for Koin by passing the scope's AccountApi and AsyncRunner to its
 * constructor, the same dependency pair as TransactionSearchImpl.
 */
package app.di29

import app.api.impl.TagSyncImpl
import app.network.service.AccountApi
import kotlin.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import dispatch.AsyncRunner

object PaymentRepositoryFactory : Function2<Scope, ParametersHolder, TagSyncImpl> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): TagSyncImpl = TagSyncImpl(
        scope.get<AccountApi>(),
        scope.get<AsyncRunner>())
}
