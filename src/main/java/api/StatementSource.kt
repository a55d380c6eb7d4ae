package api

import app.account.model.NextRepayment

/**
 * The next repayment of an account (amount still due, due date, statement date).
 */
interface StatementSource {
    suspend fun fetchStatement(accountId: Long): NextRepayment
}
