/*
 * Reads, adds and removes a transaction's user tags through TimelineApi, running each call on the
 * executor. The lookup returns only the tags list from the TransactionTagsResponse-shaped reply.
 * Adding sends the whole list as usertags, while deleting sends one usertag.
 */
package app.api.impl

import app.auth3.RemoteTagSource
import dispatch.AsyncRunner
import com.google.gson.annotations.SerializedName
import app.network.service.TimelineApi

class TransactionTagsApiImpl(
        val repaymentsApi: TimelineApi,
        val executor: AsyncRunner
) : RemoteTagSource {

    override suspend fun getTransactionTags(userId: Long, transactionUid: String, accountId: Long): List<String> =
            executor.execute { repaymentsApi.getTransactionTags(userId, transactionUid, accountId) }.tags

    /**
     * The API takes transactionUid before accountId, unlike this method's parameter order; the
     * delete below reorders its arguments the same way.
     */
    override suspend fun addTransactionTags(tags: List<String>, userId: Long, accountId: Long, transactionUid: String) {
        executor.execute { repaymentsApi.addUserTags(userId, transactionUid, accountId, TransactionTagsBody(tags)) }
    }

    override suspend fun deleteTransactionTag(userId: Long, accountId: Long, usertag: String, transactionUid: String) {
        executor.execute { repaymentsApi.deleteUserTag(userId, transactionUid, accountId, DeleteTransactionTagsBody(usertag)) }
    }


    data class TransactionTagsResponse(
            @SerializedName("tags")
            var tags: List<String>
    )

    data class TransactionTagsBody(
            @SerializedName("usertags")
            private val usertags: List<String>
    )


    data class DeleteTransactionTagsBody(
            @SerializedName("usertag")
            private val usertag: String
    )
}
