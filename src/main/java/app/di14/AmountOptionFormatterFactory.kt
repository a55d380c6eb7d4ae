/*
 * Koin definition building a new AmountOptionFormatter from the Android context and the scope's
 * AmountFormatter, which ModuleDefinition registers as a shared singleton.
 */
package app.di14

import app.money.AmountFormatter
import app.money.AmountOptionFormatter
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AmountOptionFormatterFactory : Function2<Scope, ParametersHolder, AmountOptionFormatter> {
    override fun invoke(p1: Scope, p2: ParametersHolder): AmountOptionFormatter {
        return AmountOptionFormatter(p1.androidContext(), p1.get<AmountFormatter>())
    }
}
