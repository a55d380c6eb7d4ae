package app.auth3

import app.account.model.Statement
import java.io.File

/**
 * The statements of the customer's account: the list, and one statement's PDF saved to a file.
 */
interface StatementApi {

    suspend fun fetchStatements(fromDate: Long, toDate: Long): List<Statement>

    suspend fun downloadStatement(customerId: Long, fileName: String, statementPeriod: String): File
}
