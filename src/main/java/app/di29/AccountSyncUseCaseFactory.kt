package app.di29

import app.api.impl.DownloadApiImpl
import app.download.FileSaver
import app.network.service.AccountApi
import app.network.service.DocumentRemoteApi
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AccountSyncUseCaseFactory : Function2<Scope, ParametersHolder, Any?> {
    /**
     * Builds a DownloadApiImpl from DocumentRemoteApi, AccountApi and FileSaver, in that order,
     * with no AsyncRunner.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any = DownloadApiImpl(
        scope.get<DocumentRemoteApi>(),
        scope.get<AccountApi>(),
        scope.get<FileSaver>())
}
