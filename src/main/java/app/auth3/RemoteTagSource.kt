package app.auth3

/**
 * The customer's own tags of a transaction on the back end.
 */
interface RemoteTagSource {
    suspend fun getTransactionTags(userId: Long, transactionUid: String, accountId: Long): List<String>

    suspend fun addTransactionTags(tags: List<String>, userId: Long, accountId: Long, transactionUid: String)

    suspend fun deleteTransactionTag(userId: Long, accountId: Long, usertag: String, transactionUid: String)
}
