package app.di29

import app.api.impl.SytaTroApiImpl
import dispatch.AsyncRunner
import app.network.service.AccountApi
import kotlin.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds SytaTroApiImpl from AccountApi and AsyncRunner. Both must be bound in this
 * scope, or resolution throws.
 */
internal class PaymentServiceFactoryDefinition : Function2<Scope, ParametersHolder, SytaTroApiImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): SytaTroApiImpl {
        val accountApi = scope.get<AccountApi>()
        val dispatcher = scope.get<AsyncRunner>()
        return SytaTroApiImpl(accountApi, dispatcher)
    }

    companion object {
        val instance = PaymentServiceFactoryDefinition()
    }
}
