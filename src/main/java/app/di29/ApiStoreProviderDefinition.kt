/*
 * Koin definition that returns a new IpAddressApiImpl. The class is reached through an import
 * alias, and two dependencies come from the scope.
 */
package app.di29

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.api.impl.IPAddressAPIImpl as IpAddressApiImpl

object ApiStoreProviderDefinition : (Scope, ParametersHolder) -> IpAddressApiImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): IpAddressApiImpl {
        return IpAddressApiImpl(
            scope.get(),
            scope.get()
        )
    }
}
