/*
 * Maps one account transaction to a reward event, or to null.
 */
package app.transactions

import account.timeline.AccountTransaction

interface TransactionMapper {
    fun map(accountTransaction: AccountTransaction): RewardEvent?
}
