package app.auth3

import app.account.model.RepaymentInfo

/**
 * The repayment figures of an account (balance, minimum repayment, due date), from the back end.
 */
interface RepaymentInfoRepository {
    suspend fun fetch(accountId: Long): RepaymentInfo
}
