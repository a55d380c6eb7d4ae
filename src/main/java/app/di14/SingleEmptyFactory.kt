/*
 * Definition behind the AmountFormatter singleton: it returns a new DefaultAmountFormatter, which
 * Koin then keeps and reuses.
 */
package app.di14

import app.money.DefaultAmountFormatter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleEmptyFactory : Function2<Scope, ParametersHolder, DefaultAmountFormatter> {
    override fun invoke(p1: Scope, p2: ParametersHolder): DefaultAmountFormatter {
        return DefaultAmountFormatter()
    }
}
