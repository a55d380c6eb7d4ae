package app.di21

import appcontext.AndroidContextProvider
import parameter.ParametersHolder
import scope.Scope
import session.SessionProvider

object SessionFactory : Function2<Scope, ParametersHolder, SessionProvider> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SessionProvider {
        // The context is obtained through AndroidContextProvider for the given scope.
        return SessionProvider(
            AndroidContextProvider.provideContext(scope)
            )
    }
}
