/*
 * Koin definition that creates a new OptionFormatter (DirectDebitStatusHelper) from the scope's
 * Android context on every lookup; the parameters are unused.
 */
package app.di14

import app.money.DirectDebitStatusHelper as OptionFormatter
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OptionFormatterFactory : Function2<Scope, ParametersHolder, OptionFormatter> {
    override fun invoke(p1: Scope, p2: ParametersHolder): OptionFormatter {
        val contextProvider = p1.androidContext()
        return OptionFormatter(contextProvider)
    }
}
