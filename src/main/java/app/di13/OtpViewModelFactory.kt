/*
 * Koin factory that builds the initial-transactions fetcher, imported here under an alias. It
 * resolves AccountDataSource, LongFetcher and TimelineRepository from the scope and passes them
 * positionally in that order. ModuleInitializer binds the result to ItemFetcher.
 */
package app.di13

import datasource.AccountDataSource
import app.auth3.TimelineRepository
import app.session.LongFetcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import timeline2.FetchInitialTransactionsInteractorImpl as InitialTransactionsFetcher

object OtpViewModelFactory : Function2<Scope, ParametersHolder, InitialTransactionsFetcher> {

    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): InitialTransactionsFetcher = InitialTransactionsFetcher(
        scope.get(AccountDataSource::class, null, null) as AccountDataSource,
        scope.get(LongFetcher::class, null, null) as LongFetcher,
        scope.get(TimelineRepository::class, null, null) as TimelineRepository,
    )
}
