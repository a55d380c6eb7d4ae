/*
 * Builds an IpAddressLoader for Koin by resolving IpAddressApi from the requesting scope with no
 * qualifier or parameters; the passed parameters are ignored.
 */
package di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.auth3.IpAddressApi
import ipaddress.IpAddressLoader

class DependencyFactory : (Scope, ParametersHolder) -> IpAddressLoader {
    override fun invoke(
        scope: Scope, parameter: ParametersHolder
    ) = IpAddressLoader(scope.get<IpAddressApi>(IpAddressApi::class, null, null))

    companion object {
        val instance = DependencyFactory()
    }
}
