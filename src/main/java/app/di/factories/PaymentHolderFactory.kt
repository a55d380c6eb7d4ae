/*
 * Public Koin definition that always builds a new PaymentHolder from one dependency the scope
 * resolves by type.
 */
package app.di.factories

import app.mapping2.PaymentHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PaymentHolderFactory : Function2<Scope, ParametersHolder, PaymentHolder> {
    override fun invoke(scope: Scope, params: ParametersHolder): PaymentHolder =
        PaymentHolder(scope.get())
}
