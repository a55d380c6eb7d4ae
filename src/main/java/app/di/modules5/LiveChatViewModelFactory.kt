/*
 * Koin factory that builds LiveChatViewModel2 from eight dependencies resolved from the scope, and
 * ignores the caller's parameters.
 */
package app.di.modules5

import evtavik.LiveChatViewModel2
import dispatchers.DispatcherProvider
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

    /**
     * LiveChatWebBridge and DispatcherProvider are also resolved by other factories in this
     * package. Whether those factories share one instance depends on how each type is registered,
     * not on this factory.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): LiveChatViewModel2 {
        // Positional, in the order of the Java constructor.
        return LiveChatViewModel2(
            scope.get<SyncTask>(),
            scope.get<AuthorizationTracker>(),
            scope.get<LiveChatWebBridge>(),
            scope.get<BrazeSession>(),
            scope.get<DocumentHolder>(),
            scope.get<CustomerSettingsRepository>(),
            scope.get<DeviceRegistryContract>(),
            scope.get<DispatcherProvider>()
        )
    }
}
