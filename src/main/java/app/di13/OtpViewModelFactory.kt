package app.di13

import account.AccountDataSource
import app.auth3.TimelineRepository
import app.session.LongFetcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import timeline2.InitialTransactionsFetcher

object OtpViewModelFactory : Function2<Scope, ParametersHolder, InitialTransactionsFetcher> {

    /**
     * Ignores params. The three arguments must follow the constructor's positional order, and a
     * new fetcher is built on every call.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): InitialTransactionsFetcher = InitialTransactionsFetcher(
        scope.a(null, AccountDataSource::class, null) as AccountDataSource,
        scope.a(null, LongFetcher::class, null) as LongFetcher,
        scope.a(null, TimelineRepository::class, null) as TimelineRepository,
    )
}
