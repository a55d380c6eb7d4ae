package app.di29

import app.api.impl.DownloadApiImpl
import app.download.FileSaver
import app.network.service.AccountApi
import app.network.service.DocumentRemoteApi
import kotlin.jvm.functions.Function2
import nb0.a_2
import qb0.d_2

object AccountSyncUseCaseFactory : Function2<d_2, a_2, Any?> {
    /**
     * Builds a DownloadApiImpl from DocumentRemoteApi, AccountApi and FileSaver, in that order,
     * with no AsyncRunner.
     */
    override fun invoke(scope: d_2, parametersHolder: a_2): Any = DownloadApiImpl(
        scope.a(null, DocumentRemoteApi::class, null),
        scope.a(null, AccountApi::class, null),
        scope.a(null, FileSaver::class, null))
}
