/*
 * Koin definition building an OptionsRouter from the Android context and the scope's
 * AmountFormatter, which ModuleDefinition registers as one shared singleton.
 */
package app.di14

import app.money.AmountFormatter
import app.money.OptionsRouter
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OptionsRouterFactory : Function2<Scope, ParametersHolder, OptionsRouter> {
    override fun invoke(p1: Scope, p2: ParametersHolder): OptionsRouter {
        return OptionsRouter(p1.androidContext(), p1.get<AmountFormatter>())
    }
}
