package app.viewmodel.modules

import analytics.AnalyticsTracker as PageService
import app.viewmodels.StateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProfileViewModelFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Bound to StateViewModel in AppModules. It needs only a resolvable PageService.
        return StateViewModel(
            scope.get(clazz = PageService::class, qualifier = null, parameters = null)
        )
    }
}
