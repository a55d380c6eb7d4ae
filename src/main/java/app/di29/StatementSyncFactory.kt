/*
 * Builds a ReceiptDocumentRepositoryImpl for Koin from the scope's TimelineApi, FileSaver and
 * AsyncRunner; the object is internal, so only this module can reference it when declaring
 * bindings.
 */
package app.di29

import app.api.impl.ReceiptDocumentRepositoryImpl
import app.download.FileSaver
import app.network.service.TimelineApi
import kotlin.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import dispatch.AsyncRunner

internal object StatementSyncFactory : Function2<Scope, ParametersHolder, ReceiptDocumentRepositoryImpl> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ReceiptDocumentRepositoryImpl = ReceiptDocumentRepositoryImpl(
        scope.get<TimelineApi>(),
        scope.get<FileSaver>(),
        scope.get<AsyncRunner>())
}
