/*
 * Koin factory function that builds a MessageCentreViewModel from five dependencies resolved from
 * the scope, and ignores the caller's parameters.
 */
package app.di.modules5

import app.chat.presentation.ChatClientManager
import app.chat.usecase.Fetcher
import app.chat.usecase.LiveChatNavigator
import app.chat.usecase.WalletHolder
import app.help.livechat.ResumeOrStartNewChatUseCase as LiveChatValidationViewModel
import app.help.livechat.MessageCentreViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ContactViewModelFactory : Function2<Scope, ParametersHolder, MessageCentreViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): MessageCentreViewModel {
        // The arguments are named, so their order does not matter. Each type resolved here must be
        // registered in the scope, including ResumeOrStartNewChatUseCase under its alias, or Koin
        // fails to resolve it.
        return MessageCentreViewModel(
            chatClientManager = scope.get<ChatClientManager>(),
            chatRepository = scope.get<WalletHolder>(),
            chatSessionStore = scope.get<Fetcher>(),
            resumeUseCase = scope.get<LiveChatValidationViewModel>(),
            chatSettings = scope.get<LiveChatNavigator>()
        )
    }
}
