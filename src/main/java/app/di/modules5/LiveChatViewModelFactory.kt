package app.di.modules5

import evtavik.LiveChatViewModel2
import analytics.AnalyticsTracker
import app.analytics4.BrazeSession
import app.authorization.AuthorizationTracker
import app.customer.CustomerSettingsRepository
import app.sync.SyncTask
import app.verify.DocumentHolder
import dorrerio.DeviceRegistryContract
import jaja.co.uk.presentation.screens.liveChat.chat.LiveChatWebBridge
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LiveChatViewModelFactory : Function2<Scope, ParametersHolder, LiveChatViewModel2> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): LiveChatViewModel2 {
        // The first two arguments are positional and must stay first and in this order. The rest
        // are named, so they can be reordered freely.
        return LiveChatViewModel2(
            scope.get<SyncTask>(),
            scope.get<AuthorizationTracker>(),
            bridge = scope.get<LiveChatWebBridge>(),
            sessionApi = scope.get<BrazeSession>(),
            tracker = scope.get<AnalyticsTracker>(),
            holder = scope.get<DocumentHolder>(),
            customerSettingsRepository = scope.get<CustomerSettingsRepository>(),
            registry = scope.get<DeviceRegistryContract>()
        )
    }
}
