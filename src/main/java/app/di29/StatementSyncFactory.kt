package app.di29

import app.api.impl.ReceiptDocumentRepositoryImpl
import app.download.FileSaver
import app.network.service.TimelineApi
import kotlin.jvm.functions.Function2
import nb0.a_2
import qb0.d_2
import threading.AsyncRunner

object StatementSyncFactory : Function2<d_2, a_2, Any?> {
    /**
     * Argument order is TimelineApi, FileSaver, AsyncRunner; BalanceUseCaseFactory ends with the
     * same FileSaver and AsyncRunner pair.
     */
    override fun invoke(scope: d_2, parametersHolder: a_2): Any = ReceiptDocumentRepositoryImpl(
        scope.a(null, TimelineApi::class, null),
        scope.a(null, FileSaver::class, null),
        scope.a(null, AsyncRunner::class, null))
}
