package app.di.modules5

import analytics.AnalyticsTracker
import app.analytics.AnalyticsScreen
import holder.RepositoryHolder
import jaja.co.uk.presentation.screens.more.help.HelpViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HelpViewModelFactory : Function2<Scope, ParametersHolder, HelpViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): HelpViewModel {
        return HelpViewModel(
                screen = parameters.component1<AnalyticsScreen>(),
                api = scope.get<RepositoryHolder>(),
                tracker = scope.get<AnalyticsTracker>())
    }
}
