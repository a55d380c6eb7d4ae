/*
 * View model that exports a transaction report file and posts it as a PDF document through the
 * shared download state. Loading is posted first, then the exporter call runs inside invokeCall,
 * and its outcome is posted as either a success or an error document.
 */
package transactionreport

import dispatchers.DispatcherProvider
import androidx.lifecycle.viewModelScope
import app.document.ui.DocumentDownloadViewModel
import app.payment.Document
import app.transaction.FileExporter
import app.transactions.search.SearchTransactionsSummary
import app.result.Result as CallResult
import app.export.FileExporter as DocumentExporter
import kotlinx.coroutines.launch
import result.Result
import viewmodel.coroutines.ViewModelDefaults

internal class ExportTransactionReportViewModel(
    private val repository: FileExporter,
    exporter: DocumentExporter,
    analytics: DispatcherProvider
) : DocumentDownloadViewModel(exporter, analytics, ViewModelDefaults.DefaultErrorHandler) {

    fun loadTransactionReport(
        reportId: String,
        request: SearchTransactionsSummary
    ) {
        viewModelScope.launch {
            postDocument(Result.Loading)
            // Missing search fields are sent as empty strings or an empty tag list instead of
            // nulls.
            val document = invokeCall {
                repository.exportFile(
                    reportId,
                    request.location ?: "",
                    request.merchantName ?: "",
                    request.tags ?: emptyList(),
                    request.fromDate ?: "",
                    request.toDate ?: ""
                )
            }
            // Any result other than success posts an error with no details.
            when (document) {
                is CallResult.Success -> postDocument(Result.Success(Document("pdf", document.value)))
                else -> postDocument(Result.Error())
            }
        }
    }
}
