/*
 * Supplies a transaction's reward tags as one hashtag string, or null when it has none.
 */
package app.transactions

import account.timeline.AccountTransaction

class TransactionMapperImpl : TransactionMapper {

    override fun map(accountTransaction: AccountTransaction): RewardEvent? {
        return accountTransaction.tags.joinTags()
    }
}
