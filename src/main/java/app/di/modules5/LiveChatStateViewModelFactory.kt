package app.di.modules5

import dispatchers.DispatcherProvider
import app.chat.usecase.Fetcher
import app.chat.usecase.LiveChatNavigator
import app.chat.usecase.Validator
import app.help.livechat.LiveChatAvailabilityViewModel
import dorrerio.FeatureToggles
import jaja.co.uk.presentation.screens.liveChat.chat.LiveChatWebBridge
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LiveChatStateViewModelFactory : Function2<Scope, ParametersHolder, LiveChatAvailabilityViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): LiveChatAvailabilityViewModel {
        // The first two values are taken by position from the caller's parameters, so callers must
        // pass liveChatEnabled, then contactNumberEnabled. Everything else comes from the scope.
        return LiveChatAvailabilityViewModel(
                liveChatEnabled = parameters.component1(),
                contactNumberEnabled = parameters.component2(),
                chatSession = scope.get<LiveChatWebBridge>(),
                availabilityRepository = scope.get<Fetcher>(),
                liveChatEligibility = scope.get<Validator>(),
                chatNavigator = scope.get<LiveChatNavigator>(),
                toggleRepository = scope.get<FeatureToggles>(),
                analytics = scope.get<DispatcherProvider>()
        )
    }
}
