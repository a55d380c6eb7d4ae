package app.auth3

import jaja.co.uk.domain.entity.RepaymentCard

/**
 * The debit cards saved for repaying an account, and payments made with them.
 */
interface CardRepository {
    suspend fun getCards(accountId: Long): List<RepaymentCard>

    suspend fun pay(accountId: Long, cardId: String, amount: Double): String

    suspend fun getReference(accountId: Long): String

    suspend fun cancel(accountId: Long, cardId: String)
}
