/*
 * Koin factory that builds an AddressTimelineSource from the CustomerAddressDataSource in the
 * scope. ModuleInitializer binds it to DetailSource, so each lookup creates a new instance.
 */
package app.di13

import datasource.CustomerAddressDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import timeline2.AddressTimelineSource

object ProfileViewModelFactory : Function2<Scope, ParametersHolder, AddressTimelineSource> {

    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): AddressTimelineSource = AddressTimelineSource(
        scope.get(CustomerAddressDataSource::class, null, null) as CustomerAddressDataSource,
    )
}
