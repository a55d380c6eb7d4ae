package app.di4

import accountactivity.AccountActivityDataSource
import googlepay.AnalyticsSource
import googlepay.PendingQueue
import googlepay.ProvisioningRepository
import googlepay.VerificationUseCase
import app.auth3.GoogleWalletApi

object VerificationServiceDefinition : (qb0.d_2, nb0.a_2) -> Any {
    override fun invoke(scope: qb0.d_2, parameters: nb0.a_2): Any {
        // PendingQueue, AnalyticsSource and ProvisioningRepository are Factory bindings, so each
        // use case gets instances built just for it.
        val accountActivityDataSource: Any = scope.a<Any>(null, AccountActivityDataSource::class, null)
        val googleWalletApi: Any = scope.a<Any>(null, GoogleWalletApi::class, null)
        val pendingQueue: Any = scope.a<Any>(null, PendingQueue::class, null)
        val analyticsSource: Any = scope.a<Any>(null, AnalyticsSource::class, null)
        val provisioningRepository: Any = scope.a<Any>(null, ProvisioningRepository::class, null)
        // Every cast throws if the scope yields another type; parameters are ignored.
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
