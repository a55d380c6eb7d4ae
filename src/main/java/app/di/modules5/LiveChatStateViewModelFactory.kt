package app.di.modules5

import analytics.AnalyticsTracker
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
        // pass rapidsOpen, then isLoggedIn. Everything else comes from the scope.
        return LiveChatAvailabilityViewModel(
                rapidsOpen = parameters.component1(),
                isLoggedIn = parameters.component2(),
                webBridge = scope.get<LiveChatWebBridge>(),
                walletFetcher = scope.get<Fetcher>(),
                all = scope.get<Validator>(),
                navigator = scope.get<LiveChatNavigator>(),
                featureToggles = scope.get<FeatureToggles>(),
                tracker = scope.get<AnalyticsTracker>()
        )
    }
}
