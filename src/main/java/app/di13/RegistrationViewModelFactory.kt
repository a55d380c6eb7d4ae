/*
 * Koin factory that builds RefreshCompletedTransactionsInteractorImpl, which ModuleInitializer
 * binds to Refresher. It resolves six dependencies from the scope, each with no qualifier or
 * parameters, and passes them positionally in constructor order. The lookup throws if any of the
 * six has no definition in the scope.
 */
package app.di13

import datasource.AccountDataSource
import datasource.AccountStore
import datasource.CustomerAddressDataSource
import app.auth3.TimelineRepository
import app.clock.DateSource
import app.session.LongFetcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import timeline2.RefreshCompletedTransactionsInteractorImpl

object RegistrationViewModelFactory : Function2<Scope, ParametersHolder, RefreshCompletedTransactionsInteractorImpl> {

    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): RefreshCompletedTransactionsInteractorImpl = RefreshCompletedTransactionsInteractorImpl(
        scope.get(TimelineRepository::class, null, null) as TimelineRepository,
        scope.get(CustomerAddressDataSource::class, null, null) as CustomerAddressDataSource,
        scope.get(AccountStore::class, null, null) as AccountStore,
        scope.get(AccountDataSource::class, null, null) as AccountDataSource,
        scope.get(LongFetcher::class, null, null) as LongFetcher,
        scope.get(DateSource::class, null, null) as DateSource,
    )
}
