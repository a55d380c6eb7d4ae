/*
 * Creates an AppSecurityViewModel for the factory definition in appModule by resolving five
 * dependencies from the Koin scope and passing them in that order. A new view model is built on
 * each resolution, and the parameters holder goes unused. SecurityPolicy is itself a factory
 * definition in appModule, so every view model gets its own instance.
 */
package app.di21

import licenses.BooleanCheck as AnrConfig
import app.security.settings.AppSecurityViewModel
import dorrerio.AccountState as ConfigProvider
import dispatchers.DispatcherProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import security.SecurityPolicy
import app.customer.CustomerSettingsRepository as SocketHandler

object MainViewModelFactory : Function2<Scope, ParametersHolder, AppSecurityViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AppSecurityViewModel {
        // Koin's get throws if any of these types has no definition visible to the scope.
        val singleInstanceCUserLoginService = scope.get<SocketHandler>()
        val singleInstanceCUserProfileRemoteStore = scope.get<SecurityPolicy>()
        val singleInstanceRoomUserProfileClient = scope.get<AnrConfig>()
        val singleInstanceRoomDocumentListHeaderClient = scope.get<ConfigProvider>()
        val singleInstanceRoomDocumentItemClient = scope.get<DispatcherProvider>()
        return AppSecurityViewModel(
            singleInstanceCUserLoginService,
            singleInstanceCUserProfileRemoteStore,
            singleInstanceRoomUserProfileClient,
            singleInstanceRoomDocumentListHeaderClient,
            singleInstanceRoomDocumentItemClient
            )
    }
}
