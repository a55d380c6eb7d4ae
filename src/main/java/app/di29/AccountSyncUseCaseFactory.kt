/*
 * Builds a DownloadApiImpl for Koin by resolving DocumentRemoteApi, AccountApi and FileSaver from
 * the given scope and passing them to its constructor in that order.
 */
package app.di29

import app.api.impl.DownloadApiImpl
import app.download.FileSaver
import app.network.service.AccountApi
import app.network.service.DocumentRemoteApi
import kotlin.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AccountSyncUseCaseFactory : Function2<Scope, ParametersHolder, DownloadApiImpl> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DownloadApiImpl = DownloadApiImpl(
        scope.get<DocumentRemoteApi>(),
        scope.get<AccountApi>(),
        scope.get<FileSaver>())
}
