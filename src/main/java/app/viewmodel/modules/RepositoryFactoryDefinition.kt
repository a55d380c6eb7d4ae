/*
 * Builds a new PageRepository around the scope's AnalyticsTracker whenever it is invoked and
 * ignores the parameters. Unlike the internal view-model factories, it is public.
 */
package app.viewmodel.modules

import app.repositories.PageRepository
import analytics.AnalyticsTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RepositoryFactoryDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return PageRepository(
            scope.get(clazz = AnalyticsTracker::class, qualifier = null, parameters = null)
        )
    }
}
