package di2

import app.auth3.IpAddressApi
import ipaddress.IpAddressLoader
import qb0.d_2

class DependencyFactory : (d_2, nb0.a_2) -> IpAddressLoader {
    /**
     * Builds a new IpAddressLoader on each call, using the IpAddressApi obtained through scope.
     */
    override fun invoke(
        scope: d_2, parameter: nb0.a_2
    ) = IpAddressLoader(scope.a(null, IpAddressApi::class, null))

    companion object {
        val instance = DependencyFactory()
    }
}
