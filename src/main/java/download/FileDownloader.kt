package download

import app.result.Result
import java.io.File
import statementmodel.StatementError

/**
 * Downloads one statement into a file.
 */
interface FileDownloader {

    suspend fun download(id: String, resourceId: String): Result<StatementError, File>
}
