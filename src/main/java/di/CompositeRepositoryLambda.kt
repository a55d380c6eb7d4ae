package di

import app.inject.parameter.ParametersHolder
import app.inject.scope.Scope
import app.keystore.TokenStore
import app.session.SessionRepository
import session.ServiceBundle

object CompositeRepositoryLambda : (Scope, ParametersHolder) -> ServiceBundle {
    /**
     * TokenStore here resolves through the TokenServiceLambda binding, so it is a RealmKeyStore.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): ServiceBundle {
        return ServiceBundle(
            scope.get(null, TokenStore::class, null) as TokenStore,
            scope.get(null, SessionRepository::class, null) as SessionRepository
        )
    }
}
