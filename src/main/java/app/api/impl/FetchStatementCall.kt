/*
 * Downloads one account's statement for a period and writes it to a file through FileSaver.
 */
package app.api.impl

import app.download.FileSaver
import app.network.service.StatementApi
import java.io.File

internal class FetchStatementCall(
    private val api: StatementApi,
    private val fileSaver: FileSaver,
    private val accountId: Long,
    private val statementPeriod: String,
    private val fileName: String,
) {

    /**
     * A null result from save becomes an exception, so run either returns a File or throws; save
     * is given null as its third argument.
     */
    suspend fun run(): File =
        fileSaver.save(fileName, api.getStatement(accountId, statementPeriod), null)
            ?: throw Exception("Can't create document")

}
