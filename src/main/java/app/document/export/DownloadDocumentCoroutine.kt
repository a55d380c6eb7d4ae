/*
 * Runs an export for one agreement document and reports through the controller's resultState: it
 * posts Loading, calls the exporter inside invokeCall, then posts either a pdf Document holding
 * the returned value or an Error.
 */
package app.document.export

import app.payment.Document
import result.Result
import jaja.co.uk.domain.entity.agreement.DallaBex

class DownloadDocumentCoroutine(
    private val viewModel: FileExportController,
    private val document: DallaBex
) {

    suspend fun invokeSuspend() {
        viewModel.resultState.postValue(Result.Loading)
        // A null type falls back to "document."; uuid must be non-null. Any outcome other than
        // Success posts error code 5.
        when (
            val outcome =
                viewModel.invokeCall { viewModel.exporter.exportFile(document.type ?: "document.", document.uuid!!) }
        ) {
            is app.result.Result.Success -> viewModel.resultState.postValue(
                Result.Success(
                    Document(
                        "pdf", outcome.value
                    )
                )
            )
            else -> viewModel.resultState.postValue(Result.Error(5, null, null, null))
        }
    }
}
