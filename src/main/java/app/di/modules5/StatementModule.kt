/*
 * Koin module for statement export that registers a TextProvider, a polling use case and three
 * view models.
 */
package app.di.modules5

import app.document.export.FileExportController
import app.exportstatement.ExportStatementViewModel
import dradalio.IdvGetSessionPollingUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import text.TextProvider
import transactionreport.ExportTransactionReportViewModel

object StatementModule {

    val statementModule = module {
        // Bound as TextProvider, so a request for that interface gets a ContextTextProvider; `it`
        // passes the definition's parameters through.
        factory<TextProvider> { ExportStatementFactory.invoke(this, it) }
        // The statement history's section list and the export screens' view models.
        factory { IdvGetSessionPollingUseCase() }
        // Each get() is resolved by the constructor's parameter type, so every such type must be
        // registered in a loaded module.
        viewModel { ExportStatementViewModel(get(), get()) }
        viewModel { FileExportController(get(), get()) }
        viewModel { ExportTransactionReportViewModel(get(), get(), get()) }
    }
}
