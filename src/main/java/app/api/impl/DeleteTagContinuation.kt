/*
 * Holds the arguments of a single tag deletion; calling the instance invokes impl's
 * repaymentsApi.deleteUserTag, sending the one tagId inside a DeleteTransactionTagsBody.
 */
package app.api.impl

internal class DeleteTagContinuation(
    private val impl: TransactionTagsAPIImpl,
    private val userId: Long,
    private val tag: String,
    private val transactionId: Long,
    private val tagId: String
) {
    suspend operator fun invoke() {
        impl.repaymentsApi.deleteUserTag(
            userId, tag, transactionId, TransactionTagsAPIImpl.DeleteTransactionTagsBody(tagId)
        )
    }
}
