/*
 * Suspending extension that passes the view model's transactionId and the given tag to
 * tagRepository.rename.
 */
package transactiondetails

suspend fun TransactionDetailsViewModel.removeTagCoroutine(tag: String) {
    tagRepository.rename(transactionId, tag)
}
