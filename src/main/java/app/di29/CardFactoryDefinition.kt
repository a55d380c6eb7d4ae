/*
 * Builds the export-report implementation, imported under the alias
 * TransactionExportReportApiImpl, from the scope's TimelineApi and FileSaver bindings.
 */
package app.di29

import app.api.impl.TransactionExportReportAPIImpl as TransactionExportReportApiImpl
import app.download.FileSaver
import app.network.service.TimelineApi
import kotlin.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class CardFactoryDefinition : Function2<Scope, ParametersHolder, TransactionExportReportApiImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): TransactionExportReportApiImpl {
        val timelineApi = scope.get<TimelineApi>()
        val fileSaver = scope.get<FileSaver>()
        // Arguments are positional, so they must follow the constructor's order: the timeline API
        // first, then the file saver.
        return TransactionExportReportApiImpl(timelineApi, fileSaver)
    }

    companion object {
        val instance = CardFactoryDefinition()
    }
}
