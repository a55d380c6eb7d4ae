/*
 * Downloads a statement file through the API, passing the clock's current time, and returns API
 * failures as a typed error rather than throwing.
 */
package app.statements

import app.auth3.StatementApi
import app.session.Clock
import jaja.co.uk.domain.api.exceptions.APIException
import java.io.File
import app.result.Result
import statementmodel.StatementError
import download.FileDownloader

internal class StatementFetchInteractor(
  private val statementApi: StatementApi,
  private val clock: Clock,
) : FileDownloader {

  override suspend fun download(id: String, resourceId: String): Result<StatementError, File> {
    return try {
      Result.Success(
        statementApi.downloadStatement(
          clock.now(),
          resourceId,
          id,
        ),
      )
    } catch (e: APIException) {
      // Code 15100 gives the in-progress error and any other code gives UNKNOWN; exceptions that
      // aren't APIException still propagate.
      val error = when (e.code) {
        "15100" -> StatementError.STATEMENT_IN_PROGRESS_OF_CREATION
        else -> StatementError.UNKNOWN
      }
      Result.Failure(error)
    }
  }
}
