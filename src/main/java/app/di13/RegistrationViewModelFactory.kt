package app.di13

import account.AccountDataSource
import account.AccountStore
import account.CustomerAddressDataSource
import app.auth3.TimelineRepository
import app.clock.DateSource
import app.session.LongFetcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import timeline2.RefreshCompletedTransactionsInteractorImpl

object RegistrationViewModelFactory : Function2<Scope, ParametersHolder, RefreshCompletedTransactionsInteractorImpl> {

    /**
     * Ignores params. The six arguments are positional and must follow the constructor's order.
     * Each cast throws ClassCastException if scope yields an object of another type.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): RefreshCompletedTransactionsInteractorImpl = RefreshCompletedTransactionsInteractorImpl(
        scope.a(null, TimelineRepository::class, null) as TimelineRepository,
        scope.a(null, CustomerAddressDataSource::class, null) as CustomerAddressDataSource,
        scope.a(null, AccountStore::class, null) as AccountStore,
        scope.a(null, AccountDataSource::class, null) as AccountDataSource,
        scope.a(null, LongFetcher::class, null) as LongFetcher,
        scope.a(null, DateSource::class, null) as DateSource,
    )
}
