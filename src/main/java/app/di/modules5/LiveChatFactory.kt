/*
 * Koin factory that builds a ResumeOrStartNewChatUseCase, imported under the alias
 * LiveChatValidationViewModel, from the scope's Validator and LiveChatWebBridge.
 */
package app.di.modules5

import app.chat.usecase.Validator
import app.help.livechat.ResumeOrStartNewChatUseCase as LiveChatValidationViewModel
import jaja.co.uk.presentation.screens.liveChat.chat.LiveChatWebBridge
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LiveChatFactory : Function2<Scope, ParametersHolder, LiveChatValidationViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): LiveChatValidationViewModel {
        // The arguments are positional, so they must stay in the constructor's order.
        return LiveChatValidationViewModel(
                scope.get<Validator>(),
                scope.get<LiveChatWebBridge>()
        )
    }
}
