/*
 * Suspending task that drives an ExportStatementViewModel. It posts Loading, downloads the
 * statement through the view model's FileDownloader, and maps the app.result outcome onto the
 * LiveData Result type.
 */
package app.exportstatement

import statementmodel.StatementError
import app.result.Result as Outcome
import result.Result

/**
 * Downloads the statement for the given ids and posts the loading, file or error state.
 */
suspend fun loadStatementTask(
        viewModel: ExportStatementViewModel,
        statementId: String,
        dateId: String
) {
    viewModel.fileState.postValue(Result.Loading)

    // Failure errors other than the two handled below post nothing, so fileState stays at Loading.
    when (val result = viewModel.repository.download(statementId, dateId)) {
        is Outcome.Success -> viewModel.fileState.postValue(Result.Success(result.value))
        is Outcome.Failure -> when (result.error) {
            // A statement still being created posts a null navigation event and leaves fileState
            // unchanged.
            StatementError.STATEMENT_IN_PROGRESS_OF_CREATION -> {
                viewModel.navigationEvent.postValue(null)
            }
            StatementError.UNKNOWN -> {
                viewModel.fileState.postValue(Result.Error())
            }
            else -> {}
        }
    }
}
