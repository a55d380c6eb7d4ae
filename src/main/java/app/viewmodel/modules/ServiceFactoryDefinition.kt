package app.viewmodel.modules

import app.repositories.SettingsRepository
import analytics.AnalyticsTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Public, unlike the view-model factories. It builds a fresh SettingsRepository over AnalyticsTracker
 * on every lookup.
 */
object ServiceFactoryDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return SettingsRepository(
            scope.get(clazz = AnalyticsTracker::class, qualifier = null, parameters = null)
        )
    }
}
