/*
 * Koin factory that builds a HelpViewModel from one value supplied by the caller and two
 * dependencies resolved from the scope.
 */
package app.di.modules5

import analytics.ContactSupportScreen
import dispatchers.DispatcherProvider
import app.chat.usecase.GatewayHolder as RepositoryHolder
import jaja.co.uk.presentation.screens.more.help.HelpViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HelpViewModelFactory : Function2<Scope, ParametersHolder, HelpViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): HelpViewModel {
        return HelpViewModel(
                contactSupportScreen = parameters.component1<ContactSupportScreen>(),
                supportNavigator = scope.get<RepositoryHolder>(),
                analyticsTracker = scope.get<DispatcherProvider>())
    }
}
