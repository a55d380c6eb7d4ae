package app.viewmodel.modules

import analytics.AnalyticsTracker
import app.viewmodels.StateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProfileViewModelFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Bound to StateViewModel in AppModules. It needs only a resolvable AnalyticsTracker.
        return StateViewModel(
            scope.get(clazz = AnalyticsTracker::class, qualifier = null, parameters = null)
        )
    }
}
