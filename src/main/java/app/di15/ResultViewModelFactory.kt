package app.di15

import analytics.AnalyticsTracker
import authorization.AuthorizationViewModel2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import domain.sync.Syncer

    /**
     * Uses the same Syncer binding that also feeds TimelineViewModel.
     */
    internal fun ResultViewModelFactory(scope: Scope, parameters: ParametersHolder): AuthorizationViewModel2 {
    val syncer = scope.get<Syncer>()
    val analyticsTracker = scope.get<AnalyticsTracker>()
    return AuthorizationViewModel2(syncer, analyticsTracker)
}
