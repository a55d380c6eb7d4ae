package app.auth3

import app.account.model.DirectDebit

/**
 * The account's direct debit on the back end: read, set up, change and cancel. The direct-debit
 * interactors call the short names (their "now" is the id the clock hands them); the API
 * implementation provides the long ones.
 */
interface DelayProvider {
    suspend fun fetchDirectDebit(accountId: Long): DirectDebit

    suspend fun createDirectDebit(accountId: Long, amountOption: DirectDebit.AmountOption): DirectDebit.AmountOption

    suspend fun updateBankDetails(now: Long, param: DirectDebit.BankDetails): DirectDebit.BankDetails

    suspend fun updateDirectDebit(customerId: Long, accountId: Long, amountOption: DirectDebit.AmountOption, bankDetails: DirectDebit.BankDetails): DirectDebit

    suspend fun cancelDirectDebit(accountId: Long): Boolean

    suspend fun fetch(now: Long): DirectDebit = fetchDirectDebit(now)

    suspend fun setup(early: Long, agreement: Long, amount: DirectDebit.AmountOption, accountNumber: DirectDebit.BankDetails): DirectDebit =
        updateDirectDebit(early, agreement, amount, accountNumber)

    suspend fun updateAmountOption(now: Long, amount: DirectDebit.AmountOption): DirectDebit.AmountOption = createDirectDebit(now, amount)

    suspend fun delay(now: Long): Boolean = cancelDirectDebit(now)
}
