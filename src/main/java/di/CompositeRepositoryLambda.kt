/*
 * Builds a ServiceBundle from the TokenStore and SessionRepository resolved in the scope.
 * TokenStore is a factory binding, so each bundle gets its own store.
 */
package di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.keystore.TokenStore
import app.session.SessionRepository
import session.ServiceBundle

object CompositeRepositoryLambda : (Scope, ParametersHolder) -> ServiceBundle {
    override fun invoke(scope: Scope, it: ParametersHolder): ServiceBundle {
        return ServiceBundle(
            scope.get<TokenStore>() as TokenStore,
            scope.get<SessionRepository>() as SessionRepository
        )
    }
}
