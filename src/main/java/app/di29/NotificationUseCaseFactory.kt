package app.di29

import app.api.impl.TransactionSearchImpl
import app.network.service.AccountApi
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import dispatch.AsyncRunner

object NotificationUseCaseFactory : Function2<Scope, ParametersHolder, Any?> {
    /**
     * Builds a TransactionSearchImpl over AccountApi, as PaymentRepositoryFactory does, plus
     * AsyncRunner.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any = TransactionSearchImpl(
        scope.get<AccountApi>(),
        scope.get<AsyncRunner>())
}
