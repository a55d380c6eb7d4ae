package app.repository

import app.account.model.DirectDebit

/**
 * The account's direct debit on the back end: read, set up, change and cancel.
 */
interface DirectDebitRepository {
    suspend fun fetchDirectDebit(accountId: Long): DirectDebit

    suspend fun createDirectDebit(accountId: Long, amountOption: DirectDebit.AmountOption): DirectDebit

    suspend fun updateBankDetails(accountId: Long, bankDetails: DirectDebit.BankDetails): DirectDebit

    suspend fun updateDirectDebit(customerId: Long, accountId: Long, amountOption: DirectDebit.AmountOption, bankDetails: DirectDebit.BankDetails): DirectDebit

    suspend fun cancelDirectDebit(accountId: Long): Boolean
}
