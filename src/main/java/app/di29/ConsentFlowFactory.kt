/*
 * Koin definition that constructs a PaymentImpl, filling both of its constructor arguments from
 * the scope by their declared types.
 */
package app.di29

import app.api.impl.PaymentImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.Function2

internal object ConsentFlowFactory : Function2<Scope, ParametersHolder, PaymentImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PaymentImpl =
        PaymentImpl(
            scope.get(),
            scope.get(),
        )
}
