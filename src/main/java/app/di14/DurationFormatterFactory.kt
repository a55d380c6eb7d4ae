/*
 * Koin definition that builds a new DurationFormatter from the scope's Android context on each
 * lookup; the parameters are ignored.
 */
package app.di14

import app.money.DurationFormatter
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DurationFormatterFactory : (Scope, ParametersHolder) -> DurationFormatter {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DurationFormatter {
        val context = scope.androidContext()
        return DurationFormatter(context)
    }
}
