/*
 * Koin factory definition that builds an EditEmailViewModel from six bindings resolved by class
 * from the requesting scope, ignoring call-site parameters.
 */
package app.di.viewmodel

import app.chat.email.EditEmailChatAnswerProcessor
import app.chat.email.EditEmailChatFlow
import app.chat.email.EditEmailViewModel
import app.chat.AccountRepository
import app.chat.steps.NavigationRouter
import app.customer.LatestSource
import dispatchers.DispatcherProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ScreenViewModelDefinition : Function2<Scope, ParametersHolder, EditEmailViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): EditEmailViewModel {
        return EditEmailViewModel(
            scope.get(LatestSource::class),
            scope.get(EditEmailChatFlow::class),
            scope.get(NavigationRouter::class),
            scope.get(EditEmailChatAnswerProcessor::class),
            scope.get(AccountRepository::class),
            scope.get(DispatcherProvider::class)
        )
    }
}
