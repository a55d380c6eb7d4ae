/*
 * Lists the statements for an account and period id, and returns only the statementsList of the
 * response.
 */
package app.api.impl

import app.network.service.StatementApi

internal class LoadStatementCall(
    private val api: StatementApi,
    private val accountId: Long,
    private val periodId: Long
) {
    suspend fun run() =
        api.listStatements(accountId, periodId).statementsList
}
