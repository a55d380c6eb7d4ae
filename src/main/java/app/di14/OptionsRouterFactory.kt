package app.di14

import app.money.AmountFormatter
import app.money.OptionsRouter
import context.AndroidContextProvider
import parameter.ParametersHolder
import scope.Scope

object OptionsRouterFactory : Function2<Scope, ParametersHolder, OptionsRouter> {
    override fun invoke(p1: Scope, p2: ParametersHolder): OptionsRouter {
        // Gets the Android context and the shared AmountFormatter singleton from the scope;
        // parameters are ignored.
        return OptionsRouter(AndroidContextProvider.androidContext(p1), p1.get<AmountFormatter>())
    }
}
