/*
 * Koin factory that takes nothing from the scope and returns a new ProvisioningRepository for each
 * lookup.
 */
package app.di4

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import googlepay.ProvisioningRepository

object ProfileServiceDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val actual = ProvisioningRepository()
        return actual
    }
}
