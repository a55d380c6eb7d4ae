/*
 * Returns a new SessionProvider wrapping the Context from androidContext() each time it is
 * invoked; the parameters holder is ignored.
 */
package app.di21

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import session.SessionProvider

object SessionFactory : Function2<Scope, ParametersHolder, SessionProvider> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SessionProvider {
        return SessionProvider(
            scope.androidContext()
            )
    }
}
