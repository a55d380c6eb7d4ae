/*
 * Holds the arguments of a tag-add request; calling the instance passes them to impl's
 * repaymentsApi.addUserTags, with tagIds wrapped in a TransactionTagsBody.
 */
package app.api.impl

internal class AddTagContinuation(
    private val impl: TransactionTagsAPIImpl,
    private val userId: Long,
    private val tag: String,
    private val transactionId: Long,
    private val tagIds: List<String>
) {
    suspend operator fun invoke() {
        impl.repaymentsApi.addUserTags(
            userId, tag, transactionId, TransactionTagsAPIImpl.TransactionTagsBody(tagIds)
        )
    }
}
