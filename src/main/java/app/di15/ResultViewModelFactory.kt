/*
 * Builds AuthorizationViewModel2 from the scope's Syncer and DispatcherProvider; each scope.get
 * fails with a Koin definition error if no loaded module defines that type.
 */
package app.di15

import app.authorization.pending.AuthorizationViewModel2
import dispatchers.DispatcherProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import domain.sync.Syncer

    internal fun ResultViewModelFactory(scope: Scope, parameters: ParametersHolder): AuthorizationViewModel2 {
    val syncer = scope.get<Syncer>()
    val analyticsTracker = scope.get<DispatcherProvider>()
    return AuthorizationViewModel2(syncer, analyticsTracker)
}
