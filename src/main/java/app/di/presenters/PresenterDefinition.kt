/*
 * Koin definition that builds a LogoutInteractorImpl from five scope lookups with explicit type
 * arguments. SyncHandler and SessionCookieInterceptor are import aliases, so those two lookups
 * actually resolve DeviceRegistryContract and TextSupplier. The call parameters are unused.
 */
package app.di.presenters

import crash.CrashReporter
import app.auth3.RemoteTokenClient
import app.logout.LogoutInteractorImpl
import app.session.AuthRepository
import app.text2.TextSupplier as SessionCookieInterceptor
import dorrerio.DeviceRegistryContract as SyncHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PresenterDefinition : Function2<Scope, ParametersHolder, LogoutInteractorImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): LogoutInteractorImpl =
        LogoutInteractorImpl(
            scope.get<AuthRepository>(),
            scope.get<CrashReporter>(),
            scope.get<SyncHandler>(),
            scope.get<RemoteTokenClient>(),
            scope.get<SessionCookieInterceptor>()
        )
}
