package app.di14

import app.money.OptionFormatter
import context.AndroidContextProvider
import parameter.ParametersHolder
import scope.Scope

object OptionFormatterFactory : Function2<Scope, ParametersHolder, OptionFormatter> {
    override fun invoke(p1: Scope, p2: ParametersHolder): OptionFormatter {
        // Fails if the scope has no Android context; parameters are ignored, so every instance is
        // built the same way.
        val contextProvider = AndroidContextProvider.androidContext(p1)
        return OptionFormatter(contextProvider)
    }
}
