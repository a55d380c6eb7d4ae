/*
 * Koin factory that builds RefreshPendingTransactionsInteractorImpl, which ModuleInitializer binds
 * to Syncer. It uses a TimelineRepository, a CustomerAddressDataSource and the FeatureToggles,
 * each looked up in the given scope with no qualifier and no parameters.
 */
package app.di13

import datasource.CustomerAddressDataSource
import app.auth3.TimelineRepository
import dorrerio.FeatureToggles
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import timeline2.RefreshPendingTransactionsInteractorImpl

object SettingsViewModelFactory : Function2<Scope, ParametersHolder, RefreshPendingTransactionsInteractorImpl> {

    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): RefreshPendingTransactionsInteractorImpl = RefreshPendingTransactionsInteractorImpl(
        scope.get(TimelineRepository::class, null, null) as TimelineRepository,
        scope.get(CustomerAddressDataSource::class, null, null) as CustomerAddressDataSource,
        scope.get(FeatureToggles::class, null, null) as FeatureToggles
    )
}
