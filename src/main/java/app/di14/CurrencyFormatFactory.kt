/*
 * Koin definition returning a new CurrencyFormatKt (money.CurrencyFormatter) on each call; the
 * scope and the parameters are unused.
 */
package app.di14

import money.CurrencyFormatter as CurrencyFormatKt
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CurrencyFormatFactory : Function2<Scope, ParametersHolder, CurrencyFormatKt> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CurrencyFormatKt {
        return CurrencyFormatKt()
    }
}
