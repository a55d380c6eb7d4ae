/*
 * Koin factory that builds a VerificationUseCase from an AccountActivityDataSource, a
 * GoogleWalletApi and three googlepay types, all resolved from the same scope.
 */
package app.di4

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import datasource.AccountActivityDataSource
import googlepay.AnalyticsSource
import googlepay.PendingQueue
import googlepay.ProvisioningRepository
import googlepay.VerificationUseCase
import app.auth3.GoogleWalletApi

object VerificationServiceDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val accountActivityDataSource: Any = scope.get<Any>(AccountActivityDataSource::class, null, null)
        val googleWalletApi: Any = scope.get<Any>(GoogleWalletApi::class, null, null)
        // PendingQueue, AnalyticsSource and ProvisioningRepository are factory bindings in
        // AppModules, so each VerificationUseCase gets its own new instances of them.
        val pendingQueue: Any = scope.get<Any>(PendingQueue::class, null, null)
        val analyticsSource: Any = scope.get<Any>(AnalyticsSource::class, null, null)
        val provisioningRepository: Any = scope.get<Any>(ProvisioningRepository::class, null, null)
        // Argument order follows the constructor; a lookup with no binding throws before any cast
        // is reached.
        val actual = VerificationUseCase(
            accountActivityDataSource as AccountActivityDataSource,
            googleWalletApi as GoogleWalletApi,
            pendingQueue as PendingQueue,
            analyticsSource as AnalyticsSource,
            provisioningRepository as ProvisioningRepository
        )
        return actual
    }
}
