package app.auth3

import app.account.model.ReceivedRepayments

/**
 * The repayments received on an account, from the back end.
 */
interface ReceivedRepaymentsRepository {
    suspend fun fetch(accountId: Long): ReceivedRepayments
}
