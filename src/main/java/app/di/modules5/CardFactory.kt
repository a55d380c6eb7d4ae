package app.di.modules5

import holder.RepositoryHolder
import parameter.ParametersHolder
import scope.Scope
import tracking.AnalyticsTracker

object CardFactory : Function2<Scope, ParametersHolder, RepositoryHolder> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): RepositoryHolder {
        // Resolves tracking.AnalyticsTracker; the requested type decides which binding is used.
        return RepositoryHolder(scope.get<AnalyticsTracker>())
    }
}
