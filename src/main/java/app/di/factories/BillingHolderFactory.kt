/*
 * Koin definition that always builds a new BillingHolder from one dependency the scope resolves by
 * type, ignoring the parameters.
 */
package app.di.factories

import app.mapping2.BillingHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BillingHolderFactory : Function2<Scope, ParametersHolder, BillingHolder> {
    override fun invoke(scope: Scope, params: ParametersHolder): BillingHolder =
        BillingHolder(scope.get())
}
