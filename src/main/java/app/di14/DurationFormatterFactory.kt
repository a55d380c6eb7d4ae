package app.di14

import app.money.DurationFormatter
import context.AndroidContextProvider
import parameter.ParametersHolder
import scope.Scope

object DurationFormatterFactory : (Scope, ParametersHolder) -> DurationFormatter {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DurationFormatter {
        // The Android context is the only dependency; the parameters passed at resolution are
        // ignored.
        val context = AndroidContextProvider.androidContext(scope)
        return DurationFormatter(context)
    }
}
