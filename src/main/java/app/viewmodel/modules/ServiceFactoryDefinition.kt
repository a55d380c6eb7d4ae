package app.viewmodel.modules

import app.repositories.SettingsRepository
import analytics.AnalyticsTracker as PageService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Public, unlike the view-model factories. It builds a fresh SettingsRepository over PageService
 * on every lookup.
 */
object ServiceFactoryDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return SettingsRepository(
            scope.get(clazz = PageService::class, qualifier = null, parameters = null)
        )
    }
}
